/*
 * Moves bytes from a blocking input stream into the bridge channel, one buffer-sized chunk at a
 * time, flushing after each write so the channel's reader gets data without waiting. Cancellation
 * is checked only between reads, so a read that is already blocking must return first. A thrown
 * error cancels the bridge with that cause, a clean end of stream flushes and closes it, and the
 * stream is closed either way.
 */
package obrenex.lightshare.usb

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.writeFully
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.utils.Logger

/**
 * Copies bytes read from the AOA input stream into the bridge channel.
 */
internal class UsbInputPump(
    private val scope: CoroutineScope,
    private val input: InputStream,
    private val bridge: ByteChannel
) {
    private val buffer = ByteArray(ApiConfig.BufferConfig.bufferSize())
    private var bytesRead = 0

    suspend fun pump() {
        var error: Throwable? = null
        try {
            while (scope.isActive) {
                bytesRead = input.read(buffer)
                // A return of -1 means the stream has ended, which leaves error null so the bridge
                // is closed normally.
                if (bytesRead == -1) break
                bridge.writeFully(buffer, 0, bytesRead)
                bridge.flush()
            }
        } catch (e: Throwable) {
            error = e
            Logger.d { "AOA InputStream disconnected: ${e.message}" }
        } finally {
            // Propagate the failure to the bridge, or close it normally
            if (error != null) {
                // Cancelling with the cause makes the bridge's reader fail with this error instead
                // of seeing a normal end.
                bridge.cancel(error)
            } else {
                bridge.flushAndClose()
            }
            try {
                // A failure on close is swallowed so it cannot replace the outcome already passed
                // to the bridge.
                input.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
