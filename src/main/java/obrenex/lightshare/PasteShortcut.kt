package obrenex.lightshare

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.launch

/** Ctrl+V (Cmd+V on macOS) stages what the clipboard holds; true when the event was used. */
fun pasteShortcut(event: KeyEvent): Boolean {
    val shortcut = if (isMac()) event.isMetaPressed else event.isCtrlPressed
    if (event.key != Key.V || !shortcut || event.type != KeyEventType.KeyDown) return false
    AppState.scope.launch { applyDeviceListTask() }
    return true
}
