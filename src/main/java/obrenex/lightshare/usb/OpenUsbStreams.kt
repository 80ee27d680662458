package obrenex.lightshare.usb

import java.io.InputStream
import java.io.OutputStream
import kotlin.Pair
import obrenex.lightshare.usb2.AccessoryConnector

/**
 * Opens the accessory and hands back its input and output streams.
 */
internal class OpenUsbStreams() {
    suspend fun run(): Pair<InputStream, OutputStream>? {
        // No catch or retry here, so failures reach the caller.
        return AccessoryConnector.openAccessory()
    }
}
