/*
 * Shows a modal log viewer over the app while the settings unlock flag is set, and clearing that
 * flag is how every close path hides it. The composable loads the export text on the IO
 * dispatcher, shows a spinner while that state is null, then lists the text line by line in a
 * selectable, scrollable column. The header actions copy the loaded text, save it through a file
 * picker, clear the store after confirmation, or turn off debug options. Clearing bumps a refresh
 * key, and that key is what makes the load effect run again. `buildLogText` puts a system header
 * and export time before the stored log, and `saveLogs` asks for a destination, writes off the
 * main thread and reports the result in a toast.
 */
package obrenex.lightshare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.cancel
import lightshare.composeapp.generated.resources.logsClear
import lightshare.composeapp.generated.resources.logsClearTitle
import lightshare.composeapp.generated.resources.logsCopied
import lightshare.composeapp.generated.resources.logsSaveFailed
import lightshare.composeapp.generated.resources.logsSaved
import lightshare.composeapp.generated.resources.logsSubtitle
import lightshare.composeapp.generated.resources.logsTitle
import obrenex.lightshare.debug.options.DebugOptions
import obrenex.lightshare.locale.resolveStringRes as localizedString
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.pickers.PictureFilePicker.saveFileWithName
import obrenex.lightshare.ui.components.HorizontalSpacer
import obrenex.lightshare.ui.insets.bottomInset
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.SystemInfo
import org.jetbrains.compose.resources.stringResource

/**
 * Modal overlay showing the log export (system header plus the stored log) as selectable text,
 * with copy, save, clear, disable and close actions. Tapping the dimmed area outside the card
 * closes it.
 */
@Composable
fun LogsOverlay(apiClient: ToasterState) {
    // Shown only while unlocked in the settings.
    if (!SettingsStore.AppPrefs.logsUnlocked) return

    // Closing only clears the unlock flag. The next time this function runs with the flag false,
    // the early return above removes the whole overlay, including any open dialog.
    val close = remember { { SettingsStore.AppPrefs.logsUnlocked = false } }
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()

    // Null means the text is loading, and the Copy and Save buttons stay disabled while it is
    // null.
    var logTextState by remember { mutableStateOf<String?>(null) }
    // This key is only incremented after a clear, and each change restarts the load effect below.
    var refreshKey by remember { mutableIntStateOf(0) }
    var confirmClear by remember { mutableStateOf(false) }

    // The effect runs once when the overlay enters composition and again on each refresh key
    // change. A new key cancels a load that is still running.
    LaunchedEffect(refreshKey) {
        // The state is reset first so the spinner shows and Copy and Save disable during a reload,
        // instead of showing text from before the clear.
        logTextState = null
        // Reading the store and system info happens on the IO dispatcher so the UI thread does not
        // block.
        logTextState = withContext(Dispatchers.IO) { buildLogText() }
    }

    // Dimmed scrim over the app; a tap on it closes the overlay.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = close),
    ) {
        // The paddings come before the size caps, so the caps limit the card inside the margins.
        // On a 1200dp-wide window the card is 900dp wide and centered. On a 400dp window it is 400
        // − 2×24 = 352dp wide.
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = bottomInset())
                .padding(24.dp)
                .widthIn(max = 900.dp)
                .heightIn(max = 760.dp)
                .fillMaxWidth()
                // Swallow taps on the card so they do not reach the scrim.
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.background,
            tonalElevation = 6.dp,
            shadowElevation = 8.dp,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Header: title, then Copy, Save, Clear, disable and close.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 12.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Outlined.Description, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    HorizontalSpacer(12.dp)
                    // The weight takes the leftover row width, which pushes the five buttons to
                    // the end.
                    Text(
                        stringResource(Res.string.logsTitle),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // Copy puts the whole export on the clipboard, header included, not just the
                    // current selection.
                    IconButton(onClick = {
                        logTextState?.let {
                            clipboard.setText(AnnotatedString(it))
                            apiClient.show(localizedString(Res.string.logsCopied), type = ToastType.Success)
                        }
                    }, enabled = logTextState != null) { Icon(Icons.Outlined.ContentCopy, contentDescription = null) }
                    // Saving is suspend work, so it runs in the composition scope. That scope is
                    // cancelled if the overlay leaves composition mid-save.
                    IconButton(onClick = {
                        logTextState?.let { txt -> scope.launch { saveLogs(txt, apiClient) } }
                    }, enabled = logTextState != null) { Icon(Icons.Outlined.FileDownload, contentDescription = null) }
                    // This button only opens the confirmation dialog. The store is cleared in the
                    // dialog's confirm handler.
                    IconButton(onClick = { confirmClear = true }) {
                        Icon(Icons.Outlined.DeleteSweep, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                    }
                    // Debug options are disabled before the overlay closes.
                    IconButton(onClick = {
                        DebugOptions.setEnabled(false)
                        close()
                    }) { Icon(Icons.Outlined.VisibilityOff, contentDescription = null) }
                    IconButton(onClick = close) { Icon(Icons.Outlined.Close, contentDescription = null) }
                }
                Text(
                    stringResource(Res.string.logsSubtitle),
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )

                // Copying the state into a local value allows the smart cast to non-null in the
                // else branch.
                val text = logTextState
                if (text == null) {
                    Box(Modifier.fillMaxWidth().padding(48.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else {
                    // Trailing newlines are dropped so the list has no empty last row: "a\nb\n"
                    // becomes ["a", "b"]. An empty text still gives one empty line. Keying on the
                    // text means the split only reruns when the text changes.
                    val lines = remember(text) { text.trimEnd('\n').split('\n') }
                    val listState = rememberLazyListState()
                    // The scroll happens when the line count changes. The list and its state leave
                    // composition while the spinner shows, so each reload starts a fresh list and
                    // this effect fires for it.
                    LaunchedEffect(lines.size) {
                        // Keep the newest line visible.
                        listState.scrollToItem((lines.size - 1).coerceAtLeast(0))
                    }
                    SelectionContainer {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            state = listState,
                            contentPadding = PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp),
                        ) {
                            // Each log line is its own lazy item, rendered in a small monospace
                            // font.
                            items(lines) { line ->
                                Text(
                                    line,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 11.sp,
                                    fontFamily = FontFamily.Monospace,
                                    lineHeight = 14.sp,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog is declared after the scrim, so it appears above the overlay.
    if (confirmClear) {
        AlertDialog(
            onDismissRequest = { confirmClear = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmClear = false
                    scope.launch {
                        // The key is bumped only after the clear finishes on the IO dispatcher, so
                        // the reload reads the emptied store.
                        withContext(Dispatchers.IO) { LogStore.clear() }
                        refreshKey++
                    }
                }) { Text(stringResource(Res.string.logsClear)) }
            },
            dismissButton = { TextButton(onClick = { confirmClear = false }) { Text(stringResource(Res.string.cancel)) } },
            title = { Text(stringResource(Res.string.logsClearTitle)) },
        )
    }
}

/**
 * The header has the system info line, an export time with a numeric zone offset, and a blank line
 * that separates it from the snapshot. Locale.US keeps the digits and format the same on any
 * device language.
 */
private fun buildLogText(): String {
    val header = buildString {
        append(SystemInfo.header()).append('\n')
        append("Exported: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(Date())).append('\n')
        append('\n')
    }
    return header + LogStore.snapshot()
}

private suspend fun saveLogs(text: String, apiClient: ToasterState) {
    // The compact timestamp makes each suggested file name differ per second, as in
    // LightShare-logs-yyyyMMdd-HHmmss with a txt extension.
    val stamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
    // A picker exception is logged and ends the save without a toast. A null result, such as a
    // cancelled dialog, also returns silently.
    val dest = runCatching { saveFileWithName("LightShare-logs-$stamp", "txt") }
        .onFailure { Logger.error("Logs: save dialog failed", it) }
        .getOrNull() ?: return
    // The write runs on the IO dispatcher, and its failure is caught and logged, so only a success
    // flag comes back.
    val ok = withContext(Dispatchers.IO) {
        runCatching { dest.file.writeText(text) }.onFailure { Logger.error("Logs: could not write the export", it) }.isSuccess
    }
    // The toast reports the write result. A save that never reached the write shows no toast.
    if (ok) apiClient.show(localizedString(Res.string.logsSaved), type = ToastType.Success)
    else apiClient.show(localizedString(Res.string.logsSaveFailed), type = ToastType.Error)
}
