package obrenex.lightshare.usb.link

import java.io.OutputStream

/**
 * Flush and close always run, and their failures are ignored so they cannot replace an exception
 * from the copy.
 */
private class ChannelCopy(
    private val channel: io.ktor.c.a.b_2,
    private val stream: OutputStream,
    private val flush: Boolean
) {
    suspend fun copy() = try {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        try {
            while (!channel.f()) {
                val read = io.ktor.c.a.i.a(channel as io.ktor.c.a.g, buffer)
                if (read == -1) break
                stream.write(buffer, 0, read)
                if (flush) stream.flush()
            }
        } catch (e: Exception) {
            channel.a(e)
        }
    } finally {
        runCatching { stream.flush() }
        runCatching { stream.close() }
    }
}
