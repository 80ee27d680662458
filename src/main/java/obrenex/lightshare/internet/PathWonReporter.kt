package obrenex.lightshare.internet

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState

// Waits until the transfer state is Transferring, marks the first byte up and then
// logs a path_won event with the time to first byte over the direct link.
internal class PathWonReporter(
    private val owner: SendTransferSession,
) {
    suspend fun run() {
        // first() suspends until a snapshot change yields Transferring, then stops collecting.
        snapshotFlow { AppState.transferState().value.transferStatus.value }
            .first { it == ConnectionState.Transferring }
        owner.onUploadTick(false)
        AuthSessionManager.logMetric(
            "path_won",
            mapOf(
                "transfer_id" to owner.getUploadId(),
                "path" to "direct",
                "ttfb_ms" to (System.currentTimeMillis() - owner.firstByteAt),
            ),
        )
    }
}
