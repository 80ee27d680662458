/*
 * Reads a response body as a string for onBody and closes the response; a missing body becomes an
 * empty string.
 */
package obrenex.lightshare.internet

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class StringBodyCallback(private val onBody: (String) -> Unit) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Failures are ignored.
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            onBody.invoke(it.body?.string().orEmpty())
        }
    }

}
