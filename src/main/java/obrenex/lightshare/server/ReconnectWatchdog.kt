/*
 * If the transfer is still Reconnecting after two minutes, clears transferActive and resets the
 * transfer 200 ms later.
 */
package obrenex.lightshare.server

import kotlinx.coroutines.delay
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState

class ReconnectWatchdog {
    suspend fun run() {
        delay(120_000)
        if (AppState.currentTransfer().value.transferStatus.value != ConnectionState.Reconnecting) return
        AppState.transferActive().value = false
        delay(200)
        // Skips the reset when the status left Reconnecting during the pause.
        if (AppState.currentTransfer().value.transferStatus.value == ConnectionState.Reconnecting) {
            AppState.currentTransfer().value.reset()
        }
    }
}
