package obrenex.lightshare.usb

import io.ktor.utils.io.ByteReadChannel

/**
 * Reads one frame from [port] as a string.
 */
internal class ReadDeviceName(private val port: ByteReadChannel) {
    suspend fun run(): String {
        val frameBody = readFrame(port)
        // The frame is returned as read, with no trimming or checks.
        return frameBody
    }
}
