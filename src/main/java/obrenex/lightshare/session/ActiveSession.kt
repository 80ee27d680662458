package obrenex.lightshare.session

import obrenex.lightshare.AppState

/**
 * The transfer flags a USB link owns while it is up; cleared when the link closes so the next
 * link starts idle.
 */
object ActiveSession {
    fun clear() {
        AppState.isProbing.value = false
        AppState.usbBusy.value = false
        AppState.receiving.value = false
    }
}
