package obrenex.lightshare.usb.link

import io.ktor.c.a.g
import io.ktor.c.a.k
import java.io.Closeable

class LinkConnection(
    val connection: g,
    val client: k,
    private val onClose: () -> Unit,
) : Closeable {

    /**
     * Runs onClose on every call; repeated closes are not guarded.
     */
    override fun close() {
        this.onClose()
    }

}
