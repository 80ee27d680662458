/*
 * Polls the shared transfer state's completed-byte total every 10 seconds and closes the shared
 * socket when that total stalls.
 */
package obrenex.lightshare.client

import io.ktor.network.sockets.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import obrenex.lightshare.AppState
import obrenex.lightshare.utils.LogStore
import kotlin.jvm.internal.Ref

// Closes the socket once the sent byte count has not changed for 60 seconds.
internal suspend fun CoroutineScope.watchSendProgress(socket: Ref.ObjectRef<Socket>) {
    // Starts at -1, so a first reading of zero still counts as progress.
    var lastSent = -1L
    var stuckMs = 0L
    while (isActive) {
        kotlinx.coroutines.delay(10000L)
        val sent = AppState.transferState.value.totalCompletedFileSizeInBytes.value.toLong()
        if (sent != lastSent) { lastSent = sent; stuckMs = 0L } else {
            stuckMs += 10000L
            // After a change, six unchanged samples make stuckMs 60000; any change resets it.
            if (stuckMs >= 60000L) {
                LogStore.log('D', "DEBUG", "Send made no progress for 60s - closing socket")
                try { socket.element?.close() } catch (_: Exception) {}
                // Stops polling, so the socket is closed at most once.
                break
            }
        }
    }
}
