package obrenex.lightshare.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BluetoothDisabled
import androidx.compose.material.icons.outlined.BluetoothSearching
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection
import kotlinx.coroutines.launch
import obrenex.lightshare.AppState
import obrenex.lightshare.LocalToaster
import obrenex.lightshare.MainComposables
import obrenex.lightshare.SelectedFilesLoader
import obrenex.lightshare.SingleFilePicker
import obrenex.lightshare.nearby.NearbyManager
import obrenex.lightshare.pickers.MimeTypes.formatFileSize
import obrenex.lightshare.ui.components.SmallIcon

/** Transfer progress in percent (0 to 100), or a spinning circle while the amount is unknown. */
@Composable
fun CircleProgress(percent: Float, indeterminate: Boolean) {
    Box(Modifier.padding(16.dp).size(96.dp), contentAlignment = Alignment.Center) {
        if (indeterminate) {
            CircularProgressIndicator(Modifier.fillMaxSize())
        } else {
            CircularProgressIndicator({ percent / 100f }, Modifier.fillMaxSize())
            Text("${percent.toInt()}%", style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** Puts [text] on the system clipboard. */
@Composable
fun CopyClipboardButton(text: String = AppState.inputClipboardTextField.value) {
    IconButton(
        onClick = { Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(text), null) },
        enabled = text.isNotEmpty(),
        content = MainComposables.copyIconContent,
    )
}

/** Nearby status icon: searching while advertising or discovering, off otherwise. */
fun mapEnumToIcon(): ImageVector =
    if (NearbyManager.isAdvertising || NearbyManager.isDiscovering) Icons.Outlined.BluetoothSearching
    else Icons.Outlined.BluetoothDisabled

/** Stage files or a folder to send, with the counts and size of what is staged. */
@Composable
fun WindowsShareSectionStart() {
    val toaster = LocalToaster.current
    val scope = rememberCoroutineScope()
    val staged = AppState.stagedFiles()
    val fileCount = remember { mutableLongStateOf(0L) }
    val folderCount = remember { mutableLongStateOf(0L) }
    val size = remember { mutableLongStateOf(0L) }
    LaunchedEffect(staged.toSet()) { collectFileStats(staged.toSet(), fileCount, folderCount, size) }
    Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { scope.launch { SelectedFilesLoader(toaster).load() } }, content = MainComposables.fileCopyRowContent)
            OutlinedButton(onClick = { scope.launch { SingleFilePicker().pick() } }, content = MainComposables.folderRowContent)
        }
        if (staged.isNotEmpty()) {
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                SmallIcon(Icons.Outlined.Description)
                Text(" ${fileCount.longValue}   ")
                SmallIcon(Icons.Outlined.Folder)
                Text(" ${folderCount.longValue}   " + formatFileSize(size.longValue))
            }
        }
    }
}
