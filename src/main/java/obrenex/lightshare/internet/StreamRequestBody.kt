/*
 * Request body whose bytes come from a writer that streams into the connection, with a fixed
 * declared length and no content type.
 */
package obrenex.lightshare.internet

import java.io.OutputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

internal class StreamRequestBody(
    private val length: Long,
    private val writer: (OutputStream) -> Unit
): RequestBody() {
    override fun contentType(): MediaType? = null

    override fun contentLength(): Long = length

    /**
     * One-shot tells OkHttp not to write this body more than once, for example on retries.
     */
    override fun isOneShot(): Boolean = true

    override fun writeTo(sink: BufferedSink) {
        writer(sink.outputStream())
    }

}
