/*
 * Reports USB as the chosen connection type to the AnalyticsTracker nested under
 * AppState.StatusEvents, using AppState's ConnectionType.
 */
package obrenex.lightshare.usb

import obrenex.lightshare.AppState.StatusEvents.AnalyticsTracker
import obrenex.lightshare.AppState.ConnectionType

/**
 * Passes [ConnectionType.Usb] to [AnalyticsTracker].
 */
internal class SelectUsbSource() {
    suspend fun run() {
        AnalyticsTracker.track(ConnectionType.Usb)
    }
}
