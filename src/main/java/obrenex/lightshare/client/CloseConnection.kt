package obrenex.lightshare.client

import io.ktor.b.b.r
import kotlin.jvm.internal.Ref

/**
 * Reads element at call time, so it may pass null.
 */
internal suspend fun closeConnectionOf(socket: Ref.ObjectRef<r>) {
    TransferClient.closeConnection(socket.element)
}
