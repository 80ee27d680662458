/*
 * Key handler that acts only on an Escape key-down and returns whatever `dismissCard` reports for
 * its card; any other key or event type returns false, leaving the event unconsumed.
 */
package obrenex.lightshare.notifications

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/** Dismisses the card when Escape is pressed. */
private class EscapeKeyDismisser(private val card: FlowState) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown || event.key != Key.Escape) return false
        return dismissCard(card)
    }
}
