/*
 * Turns a key handler into a context-menu shortcut: the Menu key or Shift+F10 runs the action on
 * key-down and reports the event as consumed.
 */
package obrenex.lightshare

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class MenuShortcutFilter(
    private val action: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val menuOrShiftF10 = keyEvent.key == Key.Menu ||
            (keyEvent.key == Key.F10 && keyEvent.isShiftPressed)
        if (menuOrShiftF10 && keyEvent.type == KeyEventType.KeyDown) {
            action()
            return true
        }
        // Other keys and key-up events are not consumed, so they reach other handlers.
        return false
    }
}
