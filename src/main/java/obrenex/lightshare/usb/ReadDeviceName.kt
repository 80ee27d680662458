package obrenex.lightshare.usb

import io.ktor.c.a.g

/**
 * Reads one frame from [port] as a string.
 */
internal class ReadDeviceName(private val port: g) {
    suspend fun run(): String {
        val frameBody = readFrame(port)
        // The frame is returned as read, with no trimming or checks.
        return frameBody
    }
}
