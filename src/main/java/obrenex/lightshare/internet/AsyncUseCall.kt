/*
 * Runs a caller's block on an already received OkHttp response on the IO dispatcher, closing the
 * response afterwards and turning IO failures into InternetException.
 */
package obrenex.lightshare.internet

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.Call
import okhttp3.Response

internal class AsyncUseCall<T>(
        private val call: Call,
        private val response: Response,
        private val block: (Response) -> T
) {

    suspend operator fun invoke(scope: CoroutineScope): T {
        return try {
            scope.async(Dispatchers.IO) {
                response.use {
                    try {
                        block(it)
                    } catch (e: IOException) {
                        // IO errors are rethrown as NETWORK errors carrying the exception's class
                        // name and the original cause.
                        throw InternetException(ErrorCode.NETWORK, e::class.simpleName, e)
                    }
                }
            }.await()
        } catch (e: CancellationException) {
            // Cancelling the awaiting coroutine also cancels the underlying call before the
            // cancellation is rethrown.
            call.cancel()
            throw e
        }
    }
}
