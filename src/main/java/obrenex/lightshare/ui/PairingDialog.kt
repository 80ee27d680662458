package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.clipsync_code_server
import lightshare.composeapp.generated.resources.close
import lightshare.composeapp.generated.resources.confirm
import lightshare.composeapp.generated.resources.pairing_success
import obrenex.lightshare.security.PairingManager
import org.jetbrains.compose.resources.stringResource
import org.koin.java.KoinJavaComponent

/**
 * The pairing screen for one LAN device: shows this device's code while open (the other device
 * enters it), and takes the code the other device shows to pair with it at [host], pinned to [fp].
 */
@Composable
internal fun PairingDialog(host: String, fp: String?, onDismiss: () -> Unit) {
    val pairingManager = remember { KoinJavaComponent.get<PairingManager>(PairingManager::class.java) }
    val ownCode = remember { pairingManager.startSession() }
    DisposableEffect(Unit) { PinStateDisposer(pairingManager) }
    val code = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val paired = remember { mutableStateOf(false) }
    val outcome = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val submit = remember { PinSubmitCoroutine(mutableStateOf(host), mutableStateOf(host), mutableStateOf(fp.orEmpty()), code, saving, paired, outcome) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(enabled = !saving.value && code.value.isNotBlank(), onClick = { saving.value = true; scope.launch { submit() } }) {
                Text(stringResource(Res.string.confirm))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.close)) } },
        text = {
            Column {
                Text(stringResource(Res.string.clipsync_code_server, ownCode))
                pairingManager.pairedPeer.value?.let { Text(stringResource(Res.string.pairing_success, it)) }
                OutlinedTextField(code.value, { code.value = it }, singleLine = true)
                if (outcome.value.isNotEmpty()) Text(outcome.value)
            }
        },
    )
}
