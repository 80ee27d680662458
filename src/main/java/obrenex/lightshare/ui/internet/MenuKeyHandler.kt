/*
 * Handles key events for opening the context menu. It returns true, consuming the event, only when
 * it opens the menu, and it writes the offset state before setting the visible flag.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.IntOffset

/**
 * Key handler that opens the context menu at offset zero when Menu or
 * Shift+F10 is pressed down.
 */
internal class MenuKeyHandler(
    private val offsetState: MutableState<IntOffset>,
    private val visibleState: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(set: KeyEvent): Boolean {
        // && binds tighter than ||, so Menu opens the menu on its own while F10 needs Shift.
        val open =
            set.key == Key.Menu ||
                    set.key == Key.F10 &&
                    set.isShiftPressed

        // Only KeyDown opens the menu, so the key-up of the same press returns false and is not
        // consumed.
        if (!open || set.type != KeyEventType.KeyDown) return false

        setMenuOffset(
            offsetState,
            IntOffset.Zero,
        )
        showMenu(visibleState)
        return true
    }
}
