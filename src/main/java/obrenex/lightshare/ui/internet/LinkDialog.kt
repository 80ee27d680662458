package obrenex.lightshare.ui.internet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.launch
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.ui.dialog.DialogCard

/** Making a link of the picked files: Create, then the link to copy. */
@Composable
fun LinkDialog(apiClient: ToasterState) {
    if (!UploadState.isBusy) return
    val scope = rememberCoroutineScope()
    val phase = UploadState.phase
    DialogCard(
        onDismiss = { UploadState.reset() },
        maxWidth = 480.dp,
        actions = {
            Row(Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { UploadState.reset() }, content = LinkDialogSingletons.CopyText)
                when (phase) {
                    UploadState.UploadPhase.Choose -> Button(onClick = {
                        // The plan's defaults for a new link.
                        val limits = InternetStore.linkLimits
                        UploadState.startUpload(limits?.defaultTtlS ?: 0L, limits?.defaultDownloads ?: 0, "")
                    }, content = LinkDialogSingletons.LinkButtonText)
                    is UploadState.UploadPhase.Creating -> CircularProgressIndicator(Modifier.size(24.dp))
                    is UploadState.UploadPhase.Uploaded -> Button(
                        onClick = { scope.launch { apiClient.copyLink(phase.response.linkId) } },
                        content = LinkDialogSingletons.CopyButtonText,
                    )
                }
            }
        },
    ) {
        LinkDialogSingletons.LinkTitle()
        val files = UploadState.selectedFiles
        Text("${files.size} · ${MessageFormatter.formatSize(files.sumOf { it.length() })}", style = MaterialTheme.typography.bodyMedium)
        (phase as? UploadState.UploadPhase.Uploaded)?.let { Text(it.response.url, style = MaterialTheme.typography.bodySmall) }
        UploadState.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
