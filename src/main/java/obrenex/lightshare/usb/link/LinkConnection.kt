/*
 * Pairs a socket's read and write channels with a callback that close() runs for teardown.
 */
package obrenex.lightshare.usb.link

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.io.Closeable

class LinkConnection(
    val connection: ByteReadChannel,
    val client: ByteWriteChannel,
    private val onClose: () -> Unit,
) : Closeable {

    override fun close() {
        this.onClose()
    }

}
