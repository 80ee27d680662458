/*
 * Exposes pasteShortcut as a key-event handler object, returning its boolean result.
 */
package obrenex.lightshare

import androidx.compose.ui.input.key.KeyEvent

object PasteShortcutRef : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        return pasteShortcut(event)
    }
}
