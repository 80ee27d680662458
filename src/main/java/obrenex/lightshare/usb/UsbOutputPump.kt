/*
 * Drains the bridge channel into an output stream, taking whatever bytes are available, up to the
 * buffer size, and writing and flushing each chunk. The loop stops when the scope is cancelled,
 * the bridge is closed for reading, or a read returns -1. An exception is logged and kept as the
 * cause, and after any stop the bridge is cancelled and the stream closed.
 */
package obrenex.lightshare.usb

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.readAvailable
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.utils.Logger

/**
 * Copies bytes from the bridge channel to the AOA output stream.
 */
internal class UsbOutputPump(private val scope: CoroutineScope, private val bridge: ByteChannel, private val output: OutputStream) {
    private val buffer: ByteArray = ByteArray(ApiConfig.BufferConfig.bufferSize())
    private var bytesRead: Int = 0

    suspend fun pump() {
        var error: Throwable? = null
        try {
            while (scope.isActive && !bridge.isClosedForRead) {
                bytesRead = bridge.readAvailable(buffer)
                // A return of -1 means the channel has closed and has no bytes left.
                if (bytesRead == -1) break
                output.write(buffer, 0, bytesRead)
                output.flush()
            }
        } catch (e: Throwable) {
            error = e
            Logger.d { "AOA OutputStream disconnected: ${e.message}" }
        } finally {
            // The bridge is always failed when writing stops
            bridge.cancel(error ?: IOException("USB write bridge stopped"))
            try {
                // Errors on close are ignored, since the bridge has already been cancelled.
                output.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
