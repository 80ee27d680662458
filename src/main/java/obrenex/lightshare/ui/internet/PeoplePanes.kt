/*
 * Holds three small handlers that a people pane plugs into Compose: a pointer handler that turns a
 * finished tap into a keyboard-focus request, a key handler that maps the up and down arrows onto
 * an ItemMoveState, and a suspend action that blocks a card's user and then clears a loading flag.
 * They share no state with each other; each works only through the objects given to its
 * constructor.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.dokar.sonner.ToasterState
import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.InternetStore

/** Tap-to-focus: consumes the tap, then requests keyboard focus through [focusRequester]. */
class TapFocusHandler(
    private val focusRequester: FocusRequester
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = awaitEachGesture {
        // requireUnconsumed = false catches the press even if a child already consumed it, and
        // consuming it here marks it as handled for other handlers.
        awaitFirstDown(requireUnconsumed = false).also { it.consume() }
        val up = waitForUpOrCancellation()
        // A null result means the gesture was cancelled rather than lifted, so focus is left
        // unchanged.
        if (up != null) {
            up.consume()
            try {
                // requestFocus can throw when the requester is not attached, and any throw is
                // swallowed so the tap just does nothing.
                focusRequester.requestFocus()
            } catch (_: Throwable) {
            }
        }
    }
}

/** Up/down keys move the item one slot when allowed; other keys are not consumed. */
class KeyNavigationHandler(
    private val state: ItemMoveState
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Only key-down counts, so one press moves the item once and the key-up passes on
        // unconsumed.
        if (event.type != KeyEventType.KeyDown) return false
        return when {
            // When a move is not allowed the key falls through to else and stays available to
            // other handlers.
            event.key == Key.DirectionUp && state.canMoveUp -> {
                state.move(-1)
                true
            }

            event.key == Key.DirectionDown && state.canMoveDown -> {
                state.move(1)
                true
            }

            else -> false
        }
    }
}

/** Blocks the card's person, then resets the loading flag. */
class ReportSubmitAction(
    private val host: ToasterState,
    private val card: PersonCardDto,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runApiCall(host) { InternetStore.blockUser(card.userKey) }
        // Cleared only after runApiCall returns, so the loading flag spans the whole block
        // request.
        loadingState.value = false
    }
}
