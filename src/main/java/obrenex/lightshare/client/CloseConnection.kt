/*
 * Passes the socket currently held by the reference, possibly null, to
 * TransferClient.closeConnection.
 */
package obrenex.lightshare.client

import io.ktor.network.sockets.Socket
import kotlin.jvm.internal.Ref

internal suspend fun closeConnectionOf(socket: Ref.ObjectRef<Socket>) {
    TransferClient.closeConnection(socket.element)
}
