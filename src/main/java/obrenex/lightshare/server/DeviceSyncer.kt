/*
 * Reconciles one discovered device with AppState's resolved-device list. findLocation picks the
 * first entry with the same name and an equal non-null txtFp, and sync swaps that entry's device
 * if its host address changed. With no match, a detached IO coroutine waits one second, checks
 * reachability and pings the device with this side's address.
 */
package obrenex.lightshare.server

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import obrenex.lightshare.AppState
import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.client.TransferClient
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger

internal class DeviceSyncer(
    private val device: DiscoveredDevice,
    private val address: String,
) {

    fun sync() {
        val resolvedLocation = findLocation()
        if (resolvedLocation != null) {
            // A known device that now reports another host address replaces its old entry
            if (resolvedLocation.device.hostAddress != device.hostAddress) {
                LogStore.append('D', "DEBUG", "Updating moved device in place: ${device.name} -> ${device.hostAddress}")
                AppState.StatusEvents.AnalyticsTracker.resolvedDevices().remove(resolvedLocation)
                // The copy keeps the old entry's other fields and changes only device.
                AppState.StatusEvents.AnalyticsTracker.resolvedDevices().add(resolvedLocation.copy(device = device))
            }
            return
        }
        // Unknown device: after a short pause, ping it if it is reachable
        CoroutineScope(Dispatchers.IO).launch {
            try {
                delay(1.seconds)
                // An unreachable device or a null host address ends the coroutine without a ping;
                // any exception here is only logged.
                if (!ServerControl.isReachable(device)) return@launch
                val client = HttpClientProvider.getClient()
                TransferClient.pingDiscovery(client, device.hostAddress ?: return@launch, address)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    // Matches on name and on a non-null fingerprint
    private fun findLocation() = AppState.StatusEvents.AnalyticsTracker.resolvedDevices().firstOrNull {
        // When the incoming txtFp is null nothing matches, so sync always takes the ping path.
        it.device.name == device.name && device.txtFp != null && it.device.txtFp == device.txtFp
    }
}
