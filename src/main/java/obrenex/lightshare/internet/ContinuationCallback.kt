/*
 * Bridges an OkHttp callback to a suspended coroutine by resuming it with either the IOException
 * or the Response.
 */
package obrenex.lightshare.internet

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ContinuationCallback(
        private val continuation: CancellableContinuation<Response>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // If the coroutine was already cancelled, the response is closed rather than left open.
        continuation.resume(response, onCancellation = { _, res, _ ->
            res.close()
        })
    }
}
