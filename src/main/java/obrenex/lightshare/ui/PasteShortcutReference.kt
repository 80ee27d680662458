/*
 * Key-event predicate that hands every call to trayPasteShortcut.
 */
package obrenex.lightshare.ui

import androidx.compose.ui.input.key.KeyEvent

private object PasteShortcutReference : (KeyEvent) -> Boolean by ::trayPasteShortcut
