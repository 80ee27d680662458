/*
 * Pumps bytes from a ktor channel into an output stream until the channel closes or reports end,
 * optionally flushing per chunk; the stream is flushed and closed afterwards in every case.
 */
package obrenex.lightshare.usb.link

import io.ktor.utils.io.readAvailable
import java.io.OutputStream

private class ChannelCopy(
    private val channel: io.ktor.utils.io.ByteChannel,
    private val stream: OutputStream,
    private val flush: Boolean
) {
    suspend fun copy() = try {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        try {
            while (!channel.isClosedForRead) {
                val read = (channel as io.ktor.utils.io.ByteReadChannel).readAvailable(buffer)
                if (read == -1) break
                stream.write(buffer, 0, read)
                if (flush) stream.flush()
            }
        } catch (e: Exception) {
            // Cancels the channel with the failure before rethrowing it.
            channel.cancel(e)
            throw e
        }
    } finally {
        runCatching { stream.flush() }
        runCatching { stream.close() }
    }
}
