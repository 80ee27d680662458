package obrenex.lightshare.usb

import obrenex.lightshare.connection.AnalyticsTracker
import obrenex.lightshare.connection.ConnectionType

/**
 * Passes [ConnectionType.Usb] to [AnalyticsTracker].
 */
internal class SelectUsbSource() {
    suspend fun run() {
        // Only reports the connection type; no USB setup happens here.
        AnalyticsTracker.track(ConnectionType.Usb)
    }
}
