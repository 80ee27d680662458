package obrenex.lightshare.internet

import kotlinx.coroutines.delay
import obrenex.lightshare.AppState

internal class ReportUploadStatus(
    private val owner: SendTransferSession,
) {
    /**
     * Shows the direct send's bytes on the row, twice a second, until cancelled.
     */
    suspend fun run() {
        while (true) {
            owner.updateProgress { it.copy(bytesDone = AppState.transferState().value.totalCompletedFileSizeInBytes.value) }
            delay(500)
        }
    }
}
