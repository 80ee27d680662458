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
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.outlined.Bluetooth
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import obrenex.lightshare.LanDeviceRow
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.nearby.BlePeer
import obrenex.lightshare.pasteShortcut
import obrenex.lightshare.security.TrustedDeviceStore
import obrenex.lightshare.ui.components.HorizontalSpacer
import org.koin.java.KoinJavaComponent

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
        PasteClipboardButton(toaster)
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

/** One nearby peer seen over Bluetooth: its name and system; a click or a long click asks what to send. */
@Composable
fun blePeerTile(peer: BlePeer, enabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    val clicks = Modifier.combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick)
    Card(Modifier.padding(4.dp).widthIn(max = 480.dp).fillMaxWidth().then(clicks)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Outlined.Bluetooth, contentDescription = null, modifier = Modifier.size(24.dp))
            HorizontalSpacer(12.dp)
            Column {
                Text(peer.info.name, fontWeight = FontWeight.Bold)
                Text(peer.info.os, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

fun isSelectionExpanded(selectionMode: MutableState<Boolean>): Boolean = selectionMode.value

fun showSheetState(selectionMode: MutableState<Boolean>) {
    selectionMode.value = true
}

/** One staged file or folder: icon, name and size; a check box in selection mode, and a button that un-stages it. */
@Composable
fun FileListItemDefault(
    fileDetails: FileDetails,
    selectionMode: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onLongPressAction: () -> Unit,
) {
    val state by produceState<FileState>(FileState.Loading, fileDetails.file) { value = probeFileState(fileDetails.file) }
    val icon = when (val s = state) {
        FileState.Directory -> Icons.Outlined.Folder
        is FileState.FileStateMime -> if (s.mimeType?.startsWith("image/") == true) Icons.Outlined.Image else Icons.Outlined.Description
        FileState.Loading -> Icons.Outlined.HourglassEmpty
    }
    ListItem(
        headlineContent = { Text(fileDetails.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = Modifier.widthIn(max = 480.dp).combinedClickable(onLongClick = onLongPress, onClick = onClick),
        supportingContent = { Text(fileDetails.size) },
        leadingContent = { if (selectionMode) Checkbox(isSelected, { onClick() }) else Icon(icon, contentDescription = null) },
        trailingContent = { IconButton(onClick = onLongPressAction, content = FilesSelectionComponentSingletons.`lambda-12`) },
    )
}

/** Ctrl+V (Cmd+V on macOS) in the tray window stages what the clipboard holds, as in the main window. */
fun trayPasteShortcut(event: KeyEvent): Boolean = pasteShortcut(event)

/** The tray window's body: Open (the main window) and Clear all, the staging controls and the LAN devices to send to. */
@Composable
fun TrayContentEntry(onOpen: () -> Unit) {
    val toaster = LocalToaster.current
    val trustedStore = remember { KoinJavaComponent.get<TrustedDeviceStore>(TrustedDeviceStore::class.java) }
    val focus = remember { FocusRequester() }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).onKeyEvent(::trayPasteShortcut).focusRequester(focus).focusable(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onOpen, content = LightShareTrayWindowSingletons.getRowIconLambda())
            IconButton(onClick = FileStaging::clearStaging, content = LightShareTrayWindowSingletons.getClearAllIconLambda())
        }
        WindowsShareSectionStart()
        AppState.StatusEvents.AnalyticsTracker.resolvedDevices().forEach { LanDeviceRow(it, trustedStore, toaster) }
    }
    LaunchedEffect(Unit) { focus.requestFocus() }
}
