/*
 * Reports whether peer actions are available: analytics must be enabled and NearbyManager's
 * current sharing state must not be a status message.
 */
package obrenex.lightshare

import obrenex.lightshare.nearby.ConnectionResult
import obrenex.lightshare.nearby.NearbyManager

internal object ScanEnabledCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val connectionEnabled =
            AppState.StatusEvents.analytics.isEnabled() &&
                NearbyManager.sharingState.value !is ConnectionResult.StatusInfo
        return connectionEnabled
    }
}
