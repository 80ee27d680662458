/*
 * Resolves a LAN address for the stream's priority, opens a socket to it and relays traffic
 * between socket and stream; a missing address or socket calls deny, and a ChannelException from
 * refuse closes the socket.
 */
package obrenex.lightshare.internet

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConnectJob(private val source: TunnelStream) {

    suspend fun connect() {
        // Any throwable from the lookup becomes null, which leads to deny, so connect never throws
        // here.
        val address: InetSocketAddress? = try {
            LanSender.lanSocketAddress(source.priority)
        } catch (e: Throwable) {
            null
        }
        val socket: Socket? = address?.let { connect(it) }
        if (socket == null) {
            source.deny()
            return
        }
        try {
            source.refuse()
        } catch (e: ChannelException) {
            // Close quietly; any failure while closing is ignored
            try {
                socket.close()
            } catch (e: Throwable) {
            }
            return
        }
        // Reached only with an open socket after refuse succeeded.
        relay(socket, source)
    }
}
