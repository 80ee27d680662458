package obrenex.lightshare

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Computer
import androidx.compose.material.icons.outlined.DesktopMac
import androidx.compose.material.icons.outlined.DesktopWindows
import androidx.compose.material.icons.outlined.LaptopMac
import androidx.compose.material.icons.outlined.LaptopWindows
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material.icons.outlined.PhoneIphone
import androidx.compose.material.icons.outlined.TabletAndroid
import androidx.compose.material.icons.outlined.TabletMac
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.launch
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.client.sendResumable
import obrenex.lightshare.security.TrustedDeviceStore
import obrenex.lightshare.server.ResolvedDiscoveredDevice
import obrenex.lightshare.server.fingerprintOf
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.utils.DeviceKind
import obrenex.lightshare.utils.OsType

/** One discovered LAN device: icon, name and address, and Send for the staged files. */
@Composable
fun LanDeviceRow(device: ResolvedDiscoveredDevice, trustedStore: TrustedDeviceStore, apiClient: ToasterState) {
    val info = device.deviceInfo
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
            if (paired) {
                Icon(Icons.Outlined.VerifiedUser, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                HorizontalSpacer(8.dp)
            }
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
                enabled = AppState.stagedFiles().isNotEmpty() && !AppState.sending.value,
                content = MainComposables.sendRowContent,
            )
        }
    }
}

/** The icon for the device's form factor, Apple styled for Apple systems. */
@Composable
fun DeviceIcon(info: DeviceInfo, size: Dp) {
    val apple = info.os == OsType.Ios || info.os == OsType.Macos
    val icon = when (info.deviceFormFactor) {
        DeviceKind.Phone, DeviceKind.Foldable -> if (apple) Icons.Outlined.PhoneIphone else Icons.Outlined.PhoneAndroid
        DeviceKind.Tablet -> if (apple) Icons.Outlined.TabletMac else Icons.Outlined.TabletAndroid
        DeviceKind.Laptop -> if (apple) Icons.Outlined.LaptopMac else Icons.Outlined.LaptopWindows
        DeviceKind.Desktop -> if (apple) Icons.Outlined.DesktopMac else Icons.Outlined.DesktopWindows
        else -> Icons.Outlined.Computer
    }
    Icon(icon, contentDescription = null, modifier = Modifier.size(size))
}

/** [DeviceIcon] on a round primary-container background. */
@Composable
fun DeviceIconAvatar(info: DeviceInfo, size: Dp) {
    Box(
        Modifier.size(size).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        DeviceIcon(info, size * 0.6f)
    }
}
