/*
 * Calls the escape callback only on the key-down of Escape and reports whether the event was
 * handled.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

private class EscapeKeyHandler(
    private val onEscape: () -> Unit
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean = when {
        event.type == KeyEventType.KeyDown && event.key == Key.Escape -> {
            onEscape()
            // Returning true consumes the event; every other event yields false and passes on.
            true
        }

        else -> false
    }
}
