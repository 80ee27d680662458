/*
 * Composables that show the state of the internet session: a status row, an estimate of upload
 * time, and the dialogs and one-off effects that the flags in AppState.Session drive. Nothing here
 * keeps state of its own. Each function reads AppState.Session, SessionState and InternetAuth as
 * it composes. statusTextResource turns a ConnectionState into a resource, and both
 * internetStatusLabel and InternetStatusRow use it. InternetDialogs acts only when FeatureFlags
 * allows, and it clears each pending flag or item once it has acted on it.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import obrenex.lightshare.client.FileType
import obrenex.lightshare.internet.ConnectionState
import obrenex.lightshare.internet.FeatureFlags
import obrenex.lightshare.internet.InternetAuth
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.internet.ReceiverPaysPrompt
import obrenex.lightshare.pickers.FileMetaDataBuilder
import obrenex.lightshare.AppState
import obrenex.lightshare.locale.resolveStringRes as resolveString
import obrenex.lightshare.ui.components.SmallIcon
import obrenex.lightshare.ui.icons.AppIcons
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.Identity
import obrenex.lightshare.internet.sendFilesFor
import obrenex.lightshare.ui.internet.SessionState
import lightshare.composeapp.generated.resources.core_traffic_internet
import lightshare.composeapp.generated.resources.closeDescription
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.internetNoticeMessage
import lightshare.composeapp.generated.resources.internetStatusConnected
import lightshare.composeapp.generated.resources.internetStatusConnecting
import lightshare.composeapp.generated.resources.internetStatusLabelFormat
import lightshare.composeapp.generated.resources.internetStatusOffline
import lightshare.composeapp.generated.resources.receiverPaysCancel
import lightshare.composeapp.generated.resources.receiverPaysConfirm
import lightshare.composeapp.generated.resources.receiverPaysDeclinedMessage
import lightshare.composeapp.generated.resources.receiverPaysMessage
import lightshare.composeapp.generated.resources.receiverPaysTitle
import lightshare.composeapp.generated.resources.reconnect
import lightshare.composeapp.generated.resources.sendEstimateHours
import lightshare.composeapp.generated.resources.sendEstimateMinutes
import lightshare.composeapp.generated.resources.sendEstimateUnderMinute

/**
 * Nests the plain status text inside the label format resource, so the session dialog and the
 * row's labelled form show the same wording.
 */
@Composable
internal fun internetStatusLabel(): String =
    stringResource(
        Res.string.internetStatusLabelFormat,
        stringResource(statusTextResource(AppState.Session.connectionState())),
    )

/**
 * Connecting and Backoff share one text. Any other state falls through to the offline text.
 */
internal fun statusTextResource(status: ConnectionState): StringResource =
    when (status) {
        ConnectionState.Connected -> Res.string.internetStatusConnected
        ConnectionState.Connecting, ConnectionState.Backoff -> Res.string.internetStatusConnecting
        else -> Res.string.internetStatusOffline
    }

@Composable
internal fun InternetStatusRow(
    modifier: Modifier = Modifier,
    isConnectedHidden: Boolean = false,
) {
    // With the flag off, the row draws nothing at all.
    if (!FeatureFlags.isEnabled()) return
    val status = AppState.Session.connectionState()
    // While connected the row is only shown in its labelled form.
    if (status == ConnectionState.Connected && !isConnectedHidden) {
        return
    }
    // With isConnectedHidden true the row is drawn in every state. With it false the row is drawn
    // only while the state is not Connected.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Connected can reach this point only in the labelled form, because the check above has
        // already returned for the plain form.
        val dotColor = if (status == ConnectionState.Connected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.outline
        }
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(dotColor, CircleShape),
        )
        SmallIcon(AppIcons.internet())
        // The labelled form wraps the status in the format string. The plain form shows only the
        // status text.
        val text = if (isConnectedHidden) {
            internetStatusLabel()
        } else {
            stringResource(statusTextResource(AppState.Session.connectionState()))
        }
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        // The reconnect button appears only in the plain form, and only when
        // InternetAuth.canReconnect accepts the current status.
        if (!isConnectedHidden && InternetAuth.canReconnect(status)) {
            TextButton(onClick = { InternetAuth.reconnect() }) {
                Text(stringResource(Res.string.reconnect))
            }
        }
    }
}

@Composable
internal fun SendEstimate(files: List<File>) {
    // Keyed on files, so a new list restarts the sum. The value starts at 0, so the first
    // composition asks for an estimate of 0 bytes.
    val totalBytes by produceState(initialValue = 0L, files) {
        value = withContext(Dispatchers.IO) {
            // Any failure while collecting metadata gives 0 bytes rather than throwing out of the
            // producer.
            runCatching {
                FileMetaDataBuilder.collectFiles(files)
                    .first
                    .metaData
                    .filter { it.type == FileType.FILE }
                    .sumOf { it.fileSize }
            }.getOrDefault(0L)
        }
    }
    // A null estimate makes the composable draw nothing.
    val seconds = InternetAuth.estimateUploadSeconds(totalBytes) ?: return
    // Minutes are rounded up, hours to the nearest hour.
    val label: String = when {
        seconds < 60 -> resolveString(Res.string.sendEstimateUnderMinute)
        // Below 7200 seconds the count is in minutes: 61 s gives (61 + 59) / 60 = 2, and 7199 s
        // gives 120. From 7200 seconds on it is in hours: 7200 s gives (7200 + 1799) / 3600 = 2,
        // and 9000 s gives 10799 / 3600 = 2.
        seconds < 60 * 60 * 2 -> resolveString(Res.string.sendEstimateMinutes, ((seconds + 59) / 60).toString())
        else -> resolveString(Res.string.sendEstimateHours, ((seconds + 1799) / 3600).toString())
    }
    Text(
        text = label,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
internal fun InternetDialogs(apiClient: ToasterState) {
    if (!FeatureFlags.isEnabled()) return
    // The notice is shown once as a toast. Clearing the flag inside the effect makes this branch
    // leave composition, so the same notice is not queued again.
    if (AppState.Session.hasPendingNotice()) {
        val key = stringResource(Res.string.internetNoticeMessage)
        LaunchedEffect(Unit) {
            apiClient.show(key, type = ToastType.Info)
            AppState.Session.setPendingNotice(false)
        }
    }
    // The receiver-pays dialog stays on screen for as long as receiverPaysPrompt returns a prompt.
    AppState.Session.receiverPaysPrompt()?.let { prompt ->
        ReceiverPaysDialog(prompt)
    }
    // A person picked for a send (their menu's send, then the files): the staged files go to them.
    SessionState.pendingItem?.let { person ->
        LaunchedEffect(person) {
            // The effect is keyed on the person, so picking someone else starts a new send. toList
            // copies the staged files as they are at that moment. The pending item is cleared only
            // after sendFilesFor returns.
            AuthSessionManager.sendFilesFor(Identity.Person(person.userKey, person.displayName), AppState.stagedFiles().toList())
            SessionState.setPendingItem(null)
        }
    }
    // Both dismissing the dialog and pressing its close button clear the same flag, which hides
    // it.
    if (AppState.Session.isSessionDialogShown()) {
        SessionDialog {
            AppState.Session.setSessionDialogShown(false)
        }
    }
}

// The internet session's state, with a button that closes it.
@Composable
private fun SessionDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.closeDescription)) } },
        title = { Text(stringResource(Res.string.core_traffic_internet)) },
        text = { Text(internetStatusLabel()) },
    )
}

@Composable
private fun ReceiverPaysDialog(prompt: ReceiverPaysPrompt) {
    AlertDialog(
        onDismissRequest = { InternetAuth.dismissReceiverPays() },
        confirmButton = {
            TextButton(onClick = { InternetAuth.dismissReceiverPays() }) {
                Text(stringResource(Res.string.receiverPaysConfirm))
            }
        },
        dismissButton = {
            TextButton(onClick = { InternetAuth.dismissReceiverPays() }) {
                Text(stringResource(Res.string.receiverPaysCancel))
            }
        },
        title = {
            Text(stringResource(Res.string.receiverPaysTitle))
        },
        text = {
            val message = if (prompt.accepted() == false) {
                // Only an accepted() result of false picks the declined text. Any other result
                // shows the normal message. Both texts format the prompt's size with
                // MessageFormatter.
                stringResource(Res.string.receiverPaysDeclinedMessage, MessageFormatter.formatSize(prompt.size()))
            } else {
                stringResource(Res.string.receiverPaysMessage, MessageFormatter.formatSize(prompt.size()))
            }
            Text(message)
        },
    )
}
