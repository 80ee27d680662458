package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.cancel
import lightshare.composeapp.generated.resources.close
import lightshare.composeapp.generated.resources.confirm
import lightshare.composeapp.generated.resources.syncConnected
import lightshare.composeapp.generated.resources.syncConnecting
import lightshare.composeapp.generated.resources.syncWaiting
import lightshare.composeapp.generated.resources.clipSyncCodeClient
import lightshare.composeapp.generated.resources.clipSyncCodeServer
import lightshare.composeapp.generated.resources.clipsyncAsking
import lightshare.composeapp.generated.resources.clipsyncPausedHere
import lightshare.composeapp.generated.resources.clipsyncPausedOn
import lightshare.composeapp.generated.resources.clipsyncResume
import lightshare.composeapp.generated.resources.clipsyncTitle
import lightshare.composeapp.generated.resources.resource65
import lightshare.composeapp.generated.resources.resource72
import obrenex.lightshare.AppState
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.clipsync.Notice
import obrenex.lightshare.clipsync.PairTarget
import obrenex.lightshare.clipsync.ProbeState
import obrenex.lightshare.clipsync.SyncStatus
import obrenex.lightshare.server.fingerprintOf
import org.jetbrains.compose.resources.stringResource

/** The pairing dialogs: the code while this side asks, and the prompt when it is asked. */
@Composable
fun ClipSyncDialogs() {
    val state by ClipSyncController.state.collectAsState()
    state.prompt?.let { prompt ->
        val (title, body) = ClipSyncUi.promptTexts(prompt)
        AlertDialog(
            onDismissRequest = {},
            title = { Text(title) },
            text = {
                Column {
                    Text(body)
                    Text(stringResource(Res.string.clipSyncCodeServer, prompt.code.orEmpty()), style = MaterialTheme.typography.titleLarge)
                }
            },
            confirmButton = {
                TextButton(onClick = { ClipSyncController.completeAck(prompt.id, true) }, content = { Text(stringResource(Res.string.confirm)) })
            },
            dismissButton = {
                TextButton(onClick = { ClipSyncController.completeAck(prompt.id, false) }, content = { Text(stringResource(Res.string.cancel)) })
            },
        )
    }
    when (val pairing = state.pairing) {
        is ProbeState.Asking -> AlertDialog(
            onDismissRequest = {},
            title = { Text(stringResource(Res.string.clipsyncAsking, pairing.name)) },
            text = {
                pairing.code?.let { Text(stringResource(Res.string.clipSyncCodeClient, it), style = MaterialTheme.typography.titleLarge) }
            },
            confirmButton = {},
        )
        is ProbeState.Failed -> AlertDialog(
            onDismissRequest = { ClipSyncController.dismissPairing() },
            text = { Text(ClipSyncUi.pairFailedText(pairing.name, pairing.reason)) },
            confirmButton = { TextButton(onClick = { ClipSyncController.dismissPairing() }, content = { Text(stringResource(Res.string.close)) }) },
        )
        null -> Unit
    }
}

/** The partner with its status and controls, or, while unpaired, the LAN devices to pair with. */
@Composable
fun ClipSyncCard(modifier: Modifier = Modifier) {
    val state by ClipSyncController.state.collectAsState()
    Card(modifier.padding(4.dp).widthIn(max = 480.dp).fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Column(Modifier.padding(horizontal = 16.dp)) { PairingUiSingletons.clipsyncTitleText() }
            val partner = state.partner
            if (partner == null) {
                val devices = AppState.StatusEvents.AnalyticsTracker.resolvedDevices()
                    .filter { it.deviceInfo.otherMetaData["clipsync"] == "1" && it.fingerprintOf != null }
                for (device in devices) {
                    Prompt(device.deviceInfo.deviceName) {
                        TextButton(
                            onClick = {
                                ClipSyncController.pairWith(PairTarget(
                                    device.fingerprintOf!!, device.deviceInfo.deviceName,
                                    listOfNotNull(device.device.hostAddress), false,
                                ))
                            },
                        ) { Text(stringResource(Res.string.clipsyncTitle)) }
                    }
                }
                return@Column
            }
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(partner.deviceName, fontWeight = FontWeight.Bold)
            }
            when {
                partner.paused -> Prompt(stringResource(Res.string.clipsyncPausedHere))
                partner.partnerPaused -> Prompt(stringResource(Res.string.clipsyncPausedOn, partner.deviceName))
                state.status == SyncStatus.Synced -> Prompt(stringResource(Res.string.syncConnected))
                state.status == SyncStatus.Connecting -> Prompt(stringResource(Res.string.syncConnecting))
                else -> Prompt(stringResource(Res.string.syncWaiting))
            }
            // Internet clip sync needs a paid plan: the notice leads to the paywall.
            if (state.internetNotice == Notice.InternetUnavailable) ClipSyncUiSingletons.iconLambda()
            Row(Modifier.padding(horizontal = 8.dp)) {
                TextButton(onClick = { ClipSyncController.setPaused(!partner.paused) }) {
                    Text(stringResource(if (partner.paused) Res.string.clipsyncResume else Res.string.resource65))
                }
                TextButton(onClick = { ClipSyncController.unpair() }) { Text(stringResource(Res.string.resource72)) }
            }
        }
    }
}
