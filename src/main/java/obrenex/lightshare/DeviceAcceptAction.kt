/*
 * Routes a nearby Bluetooth peer through NearbyManager with the toaster state. The entry is cast
 * to BleEntry, so only BLE entries may be passed.
 */
package obrenex.lightshare

import com.dokar.sonner.ToasterState
import obrenex.lightshare.nearby.DeviceEntry
import obrenex.lightshare.nearby.NearbyManager
import obrenex.lightshare.server.ResolvedDiscoveredDevice

class DeviceAcceptAction(
    private val entry: DeviceEntry<ResolvedDiscoveredDevice>,
    private val apiClient: ToasterState,
) : () -> Unit {
    override fun invoke() {
        val peer = (entry as DeviceEntry.BleEntry).peer
        NearbyManager.route(peer, apiClient)
    }
}
