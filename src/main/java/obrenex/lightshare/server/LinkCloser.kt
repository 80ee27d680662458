package obrenex.lightshare.server

import io.ktor.b.b.r

/**
 * Holds one link so it can be closed later through ServerControl.
 */
internal class LinkCloser(private val item: r) {
    suspend fun close() {
        ServerControl.closeLink(item)
    }
}
