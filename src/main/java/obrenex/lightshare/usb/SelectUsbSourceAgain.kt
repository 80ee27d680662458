/*
 * Reports USB as the chosen connection type to the AnalyticsTracker and ConnectionType from the
 * connection package, not AppState's.
 */
package obrenex.lightshare.usb

import obrenex.lightshare.connection.AnalyticsTracker
import obrenex.lightshare.connection.ConnectionType

/**
 * Passes [ConnectionType.Usb] to [AnalyticsTracker].
 */
internal class SelectUsbSourceAgain() {
    suspend fun run() {
        AnalyticsTracker.track(ConnectionType.Usb)
    }
}
