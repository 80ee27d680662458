/*
 * Wraps one socket so that close hands it to ServerControl.closeLink.
 */
package obrenex.lightshare.server

import io.ktor.network.sockets.Socket

internal class LinkCloser(private val item: Socket) {
    suspend fun close() {
        ServerControl.closeLink(item)
    }
}
