package obrenex.lightshare.ui.internet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.launch
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.device_name
import lightshare.composeapp.generated.resources.device_online
import lightshare.composeapp.generated.resources.edit
import lightshare.composeapp.generated.resources.internetStatusOffline
import lightshare.composeapp.generated.resources.ownDevicesAction
import lightshare.composeapp.generated.resources.saveLabel
import lightshare.composeapp.generated.resources.this_device
import obrenex.lightshare.api.api_dtos.AccountDeviceDto
import obrenex.lightshare.internet.HubConnection
import obrenex.lightshare.internet.InternetApi
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.ui.dialog.DialogCard
import obrenex.lightshare.ui.dialog.DialogTitle
import androidx.compose.foundation.layout.Row
import obrenex.lightshare.AppState
import obrenex.lightshare.DeviceIconAvatar
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.Identity
import obrenex.lightshare.internet.sendFilesFor
import obrenex.lightshare.ui.PairingPrompt
import org.jetbrains.compose.resources.stringResource

/** The account's devices: this one first, each online or when it was last seen, each renamable. */
@Composable
fun OwnDevicesDialog(toaster: ToasterState, onDismiss: () -> Unit) {
    LaunchedEffect(Unit) { InternetStore.refresh("devices") }
    DialogCard(onDismiss = onDismiss, maxWidth = 480.dp, actions = {
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End), content = OwnDevicesSingletons.thirdScopedTextLambda)
    }) {
        DialogTitle(stringResource(Res.string.ownDevicesAction), onDismiss)
        InternetStore.devices.filter { it.revokedAt == null }.sortedByDescending { InternetStore.isThisDevice(it.deviceId) }
            .forEach { device -> key(device.deviceId) { OwnDeviceRow(device, toaster) } }
    }
}

@Composable
private fun OwnDeviceRow(device: AccountDeviceDto, toaster: ToasterState) {
    val scope = rememberCoroutineScope()
    val editing = remember { mutableStateOf(false) }
    val name = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val thisDevice = InternetStore.isThisDevice(device.deviceId)
    val seen = InternetStore.presence[device.deviceId]
    val online = if (thisDevice) HubConnection.isConnected() else seen?.online == true
    ListItem(
        headlineContent = {
            if (editing.value) {
                OutlinedTextField(name.value, { name.value = it.take(60) }, singleLine = true, label = { Text(stringResource(Res.string.device_name)) })
            } else {
                Text(deviceLabel(device) + if (thisDevice) " · " + stringResource(Res.string.this_device) else "")
            }
        },
        supportingContent = {
            Text(
                if (online) stringResource(Res.string.device_online)
                else listOf(stringResource(Res.string.internetStatusOffline), MessageFormatter.formatElapsed(seen?.lastSeen, InternetApi.serverTimeSeconds))
                    .filter { it.isNotEmpty() }.joinToString(" · "),
                color = if (online) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        },
        leadingContent = {
            DeviceIconAvatar(DeviceInfoMapper.createDeviceInfo(device.platform, device.formFactor, deviceLabel(device)), 36.dp)
        },
        trailingContent = {
            if (editing.value) {
                TextButton(enabled = !busy.value && name.value.isNotBlank(), onClick = {
                    busy.value = true
                    scope.launch {
                        runApiCall(toaster) { InternetStore.renameDevice(device.deviceId, name.value.trim()) }
                        busy.value = false
                        editing.value = false
                    }
                }) { Text(stringResource(Res.string.saveLabel)) }
            } else {
                Row {
                    // Another device gets the files picked next (the pick prompt, then its send).
                    if (!thisDevice) TextButton(onClick = {
                        PairingPrompt.showMessage(deviceLabel(device)) {
                            AuthSessionManager.sendFilesFor(Identity.Device(device.deviceId, deviceLabel(device)), AppState.stagedFiles().toList())
                        }
                    }, content = PeopleDialogSingletons.sendIconRowSlot2)
                    IconButton(onClick = { name.value = deviceLabel(device); editing.value = true }) {
                        Icon(Icons.Outlined.Edit, stringResource(Res.string.edit))
                    }
                }
            }
        },
    )
}
