package obrenex.lightshare.internet

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState

// Waits until the transfer state is Transferring, terminates the session and then
// logs a path_won event with the time to first byte over the direct link.
internal class PathWonReporter(
    private val owner: TransferSession,
) {
    suspend fun run() {
        // first() suspends until a snapshot change yields Transferring, then stops collecting.
        snapshotFlow { AppState.transferState().value.transferStatus.value }
            .first { it == ConnectionState.Transferring }
        owner.terminate()
        AuthSessionManager.logMetric(
            "path_won",
            mapOf(
                "transfer_id" to owner.peerId,
                "path" to "direct",
                "ttfb_ms" to (System.currentTimeMillis() - owner.firstByteAt),
            ),
        )
    }
}
