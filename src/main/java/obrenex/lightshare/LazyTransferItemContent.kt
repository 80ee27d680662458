/*
 * Renders one row of a lazy device list by index and chooses the row by entry kind. A Bluetooth
 * entry becomes a peer tile: a tap opens the pairing prompt and a long press opens the confirm
 * prompt, and both end in DeviceAcceptAction. A LAN entry is drawn by LanDeviceRow with the
 * trusted-device store. Taps are enabled only while analytics reports enabled and the passed
 * connection state is not a status message.
 */
package obrenex.lightshare

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.peer_prompt_title
import com.dokar.sonner.ToasterState
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.nearby.ConnectionResult
import obrenex.lightshare.nearby.DeviceEntry
import obrenex.lightshare.security.TrustedDeviceStore
import obrenex.lightshare.server.ResolvedDiscoveredDevice
import obrenex.lightshare.ui.SyncCandidate
import obrenex.lightshare.ui.blePeerTile

class LazyTransferItemContent(
    private val items: List<DeviceEntry<ResolvedDiscoveredDevice>>,
    private val apiClient: ToasterState,
    private val trustedStore: TrustedDeviceStore,
    private val nearbyState: State<ConnectionResult>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val entry = items[index]
        when (entry) {
            is DeviceEntry.BleEntry -> {
                val candidate = SyncCandidate.fromNearbyDevice(entry.peer)
                val title = resolveStringRes(
                    Res.string.peer_prompt_title,
                    entry.peer.info.name,
                )
                // Keyed on the entry and the toaster, so recompositions reuse one action instance
                // and the click runners below keep stable remember keys.
                val onAccept = remember(entry, apiClient) { DeviceAcceptAction(entry, apiClient) }
                val peer = entry.peer
                // Actions are only offered while scanning is allowed and no status is being shown
                val enabled = AppState.StatusEvents.analytics.isEnabled() &&
                    nearbyState.value !is ConnectionResult.StatusInfo
                val onClick = remember(title, candidate, onAccept) {
                    ItemActionRunner(title, candidate, onAccept)
                }
                // A long press uses the confirm variant, which drops the candidate for iOS peers.
                val onLongClick = remember(title, candidate, onAccept) {
                    PlatformActionRunner(title, candidate, onAccept)
                }
                blePeerTile(peer, enabled, onClick, onLongClick)
            }
            is DeviceEntry.LanEntry ->
                LanDeviceRow(entry.device, trustedStore, apiClient)
        }
    }
}
