/*
 * Runs a blocking Socket's reads and writes on Dispatchers.IO so coroutines can call them.
 * readFully blocks until the buffer is full or the stream ends. readFullyWithin bounds the whole
 * fill by a single deadline and reports timeouts and I/O errors as false instead of throwing.
 */
package obrenex.lightshare.internet

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspending wrapper over a blocking Socket's streams.
class SocketStreams(private val socket: Socket) {

    private val input = socket.getInputStream()
    private val output = socket.getOutputStream()

    suspend fun write(data: ByteArray, length: Int) {
        withContext(Dispatchers.IO) { output.write(data, 0, length) }
    }

    suspend fun readFully(buffer: ByteArray): Boolean = withContext(Dispatchers.IO) {
        var offset = 0
        while (offset < buffer.size) {
            val read = input.read(buffer, offset, buffer.size - offset)
            // When the stream ends early it returns false, and the bytes already read stay in the
            // buffer.
            if (read < 0) return@withContext false
            offset += read
        }
        true
    }

    // Fills the buffer before the deadline; false on timeout, I/O error or end of stream.
    suspend fun readFullyWithin(buffer: ByteArray, timeoutMs: Long): Boolean = withContext(Dispatchers.IO) {
        val deadline = TimeSource.Monotonic.markNow() + timeoutMs.milliseconds
        try {
            var offset = 0
            while (offset < buffer.size) {
                // The mark lies in the future, so its elapsed time is negative; for a 1500 ms
                // limit, 400 ms in, this gives 1100.
                val remaining = -deadline.elapsedNow().inWholeMilliseconds
                if (remaining <= 0) return@withContext false
                // Each read gets only the time left, and remaining is always above zero here, so
                // the infinite timeout 0 is never set by mistake.
                socket.soTimeout = remaining.toInt()
                val read = input.read(buffer, offset, buffer.size - offset)
                if (read < 0) return@withContext false
                offset += read
            }
            true
        } catch (e: SocketTimeoutException) {
            false
        } catch (e: IOException) {
            false
        } finally {
            // Restores the infinite timeout so later readFully calls don't inherit the deadline.
            runCatching { socket.soTimeout = 0 }
        }
    }

    fun close() {
        runCatching { socket.close() }
    }
}
