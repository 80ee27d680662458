package obrenex.lightshare.usb

import kotlinx.coroutines.delay
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState

class ReconnectDelayAction {
    suspend fun run() {
        delay(300)
        AppState.usbBusy.value = false
        // Waits another 200 ms after clearing usbBusy before checking the state below.
        delay(200)
        // Only reset if the transfer is still shown as reconnecting.
        if (AppState.transfer.value.transferStatus.value == ConnectionState.Reconnecting) {
            AppState.transfer.value.reset()
        }
    }
}
