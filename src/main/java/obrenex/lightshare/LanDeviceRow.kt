/*
 * Renders one card for a LAN device found by discovery. The card shows its avatar, name and
 * address, and a fingerprint button that opens a pairing dialog. It adds a verified mark when the
 * device's fingerprint is paired in the trusted store, and ends with a Send button. Send snapshots
 * the staged files at click time and runs a resumable send on the app scope, so the send continues
 * even if the row leaves the screen. Any exception that escapes the send becomes an error toast on
 * the passed toaster.
 */
package obrenex.lightshare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.material.icons.rounded.Fingerprint
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.launch
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.client.sendResumable
import obrenex.lightshare.festive.festiveHighlight
import obrenex.lightshare.festive.rememberFestivePresentation
import obrenex.lightshare.security.TrustedDeviceStore
import obrenex.lightshare.server.ResolvedDiscoveredDevice
import obrenex.lightshare.server.fingerprintOf
import obrenex.lightshare.ui.PairingDialog
import obrenex.lightshare.ui.components.HorizontalSpacer

/** One discovered LAN device: icon, name and address, and Send for the staged files. */
@Composable
fun LanDeviceRow(device: ResolvedDiscoveredDevice, trustedStore: TrustedDeviceStore, apiClient: ToasterState) {
    val info = device.deviceInfo
    // A device with no fingerprint counts as unpaired, because the null-safe call yields null and
    // null == true is false.
    val paired = device.fingerprintOf?.let { trustedStore.isPaired(it) } == true
    Card(Modifier.padding(4.dp).widthIn(max = 480.dp).fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            DeviceIconAvatar(info, 40.dp)
            HorizontalSpacer(12.dp)
            Column(Modifier.weight(1f)) {
                Text(info.deviceName, fontWeight = FontWeight.Bold)
                Text(
                    device.device.hostAddress.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Dialog visibility is per-row state kept across recompositions. It starts false again
            // if the row leaves composition.
            val pairing = remember { mutableStateOf(false) }
            IconButton(onClick = { pairing.value = true }) { Icon(Icons.Rounded.Fingerprint, contentDescription = null) }
            // The certificate fingerprint comes from the device's metadata map and is null when
            // the map has no certFp entry.
            if (pairing.value) PairingDialog(device.device.hostAddress.orEmpty(), info.otherMetaData["certFp"]) { pairing.value = false }
            if (paired) {
                Icon(Icons.Outlined.VerifiedUser, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                HorizontalSpacer(8.dp)
            }
            // A click does nothing when the device has no host address. The staged files are
            // copied to a list at click time, so later staging changes do not alter this send. The
            // button is disabled while nothing is staged or while AppState.sending is set.
            Button(
                onClick = {
                    val host = device.device.hostAddress ?: return@Button
                    val files = AppState.stagedFiles().toList()
                    AppState.scope.launch {
                        // The send reports its own failures as notices; what escapes it is toasted.
                        runCatching { sendResumable(files, host, info) }
                            .onFailure { e -> apiClient.show(e.message ?: e.toString(), type = ToastType.Error) }
                    }
                },
                modifier = Modifier.festiveHighlight(rememberFestivePresentation().glowsShareButton),
                enabled = AppState.stagedFiles().isNotEmpty() && !AppState.sending.value,
                content = MainComposables.sendRowContent,
            )
        }
    }
}
