/*
 * Exposes the shared sending and receiving flags to the UI by delegation and starts a transfer,
 * which also logs an analytics action.
 */
package obrenex.lightshare.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import obrenex.lightshare.ShareAction
import obrenex.lightshare.AppState.StatusEvents.AnalyticsTracker

object AppState {
    var sending by obrenex.lightshare.AppState.sending
    var receiving by obrenex.lightshare.AppState.receiving
    fun startTransfer(receiving: Boolean = false) {
        // Set true on every call, including receives.
        sending = true
        this.receiving = receiving
        AnalyticsTracker.log(ShareAction.SendReceiveFiles)
        obrenex.lightshare.integration.IntegrationState.incrementFirst()
    }
}
