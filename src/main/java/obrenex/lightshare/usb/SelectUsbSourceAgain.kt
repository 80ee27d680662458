package obrenex.lightshare.usb

import obrenex.lightshare.AppState.StatusEvents.AnalyticsTracker
import obrenex.lightshare.AppState.ConnectionType

/**
 * Passes [ConnectionType.Usb] to [AnalyticsTracker].
 */
internal class SelectUsbSourceAgain() {
    suspend fun run() {
        // Same call as SelectUsbSource; only reports the connection type.
        AnalyticsTracker.track(ConnectionType.Usb)
    }
}
