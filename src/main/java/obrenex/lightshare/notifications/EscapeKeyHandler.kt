/*
 * Key handler that runs `onEscape` and consumes the event on an Escape key-down while `enabled` is
 * true; when disabled, for other keys or for key-up it returns false and the event passes on.
 */
package obrenex.lightshare.notifications

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

private class EscapeKeyHandler(
    private val enabled: Boolean,
    private val onEscape: () -> Unit
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (!enabled || event.type != KeyEventType.KeyDown || event.key != Key.Escape) return false
        onEscape()
        return true
    }
}
