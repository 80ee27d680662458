/*
 * Clears the active and dialog flags, zeroes the progress percent, then resets the current
 * transfer.
 */
package obrenex.lightshare.server

import obrenex.lightshare.AppState

class ResetTransferState {
    suspend fun run() {
        AppState.transferActive().value = false
        AppState.transferDialogVisible().value = false
        AppState.currentTransfer().value.percent.value = 0f
        AppState.currentTransfer().value.reset()
    }
}
