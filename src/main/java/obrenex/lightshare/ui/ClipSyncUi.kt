package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.clipsyncTooLarge
import lightshare.composeapp.generated.resources.failedBusy
import lightshare.composeapp.generated.resources.failedDeclined
import lightshare.composeapp.generated.resources.failedNoAnswer
import lightshare.composeapp.generated.resources.failedOffline
import lightshare.composeapp.generated.resources.failedPaused
import lightshare.composeapp.generated.resources.failedRetry
import lightshare.composeapp.generated.resources.failedUnreachable
import lightshare.composeapp.generated.resources.failedVerify
import lightshare.composeapp.generated.resources.resource53
import lightshare.composeapp.generated.resources.resource54
import lightshare.composeapp.generated.resources.resource55
import lightshare.composeapp.generated.resources.resource71
import obrenex.lightshare.clipsync.ClipSyncKey
import obrenex.lightshare.clipsync.ClipSyncRecord
import obrenex.lightshare.clipsync.PairPrompt
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

/** Texts for clip sync notices and prompts, outside composition. */
object ClipSyncUi {

    /** Title and body of the notification asking to accept [invite]. */
    fun promptTexts(invite: PairPrompt): Pair<String, String> {
        val title = resolveStringRes(Res.string.resource55, invite.info.name)
        val body = if (invite.replaces != null) {
            resolveStringRes(Res.string.resource54, invite.code.orEmpty(), invite.replaces)
        } else {
            resolveStringRes(Res.string.resource53, invite.code.orEmpty())
        }
        return title to body
    }

    fun pairFailedText(name: String, reason: ClipSyncKey): String = resolveStringRes(
        when (reason) {
            ClipSyncKey.Busy -> Res.string.failedBusy
            ClipSyncKey.Declined -> Res.string.failedDeclined
            ClipSyncKey.NoAnswer -> Res.string.failedNoAnswer
            ClipSyncKey.Offline -> Res.string.failedOffline
            ClipSyncKey.Paused -> Res.string.failedPaused
            ClipSyncKey.Retry -> Res.string.failedRetry
            ClipSyncKey.Unreachable -> Res.string.failedUnreachable
            ClipSyncKey.Verify -> Res.string.failedVerify
        },
        name,
    )

    /** The text for a clip notice; null for none. */
    fun setPendingMessage(notice: ClipSyncRecord): String? = when (notice) {
        ClipSyncRecord.TooLarge -> resolveStringRes(Res.string.clipsyncTooLarge)
        ClipSyncRecord.SendFailed -> resolveStringRes(Res.string.resource71)
    }
}

/** A one-line status text with an optional action at its end. */
@Composable
fun Prompt(text: String, trailing: (@Composable () -> Unit)? = null) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        trailing?.invoke()
    }
}

/** Opens the system's privacy settings where local network access is granted. */
fun openPrivacySettings() {
    val command = when {
        OperatingSystem.isMac() -> listOf("open", "x-apple.systempreferences:com.apple.preference.security?Privacy_LocalNetwork")
        OperatingSystem.isWindows() -> listOf("cmd", "/c", "start", "", "ms-settings:privacy")
        else -> return
    }
    runCatching { ProcessBuilder(command).start() }.onFailure { Logger.error("openPrivacySettings failed: ${it.message}") }
}
