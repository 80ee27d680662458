/*
 * Records whether the app window is focused and when the last key or pointer input happened, then
 * asks ThrottleGate.allow whether these count as active now. track() must run in the window's
 * composition to keep focus current, and the modifier must wrap content to stamp input times. Both
 * fields are volatile, so isActiveNow can be called from any thread.
 */
package obrenex.lightshare.internet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalWindowInfo

object DeviceInUseTracker {
    @Volatile
    private var lastInputTime = 0L

    @Volatile
    private var windowFocused = false

    @Composable
    fun track() {
        val focused = LocalWindowInfo.current.isWindowFocused
        SideEffect {
            windowFocused = focused
        }
        DisposableEffect(Unit) {
            onDispose {
                clearFocus()
            }
        }
    }

    @JvmStatic
    fun Modifier.withActivityTracking(): Modifier = onPreviewKeyEvent {
        setLastInputTime(System.currentTimeMillis())
        false
    }.pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial)
                setLastInputTime(System.currentTimeMillis())
            }
        }
    }

    @JvmStatic
    fun isActiveNow(): Boolean {
        return ThrottleGate.allow(windowFocused, lastInputTime, System.currentTimeMillis())
    }

    @JvmStatic
    fun setLastInputTime(timeMs: Long) {
        lastInputTime = timeMs
    }

    @JvmStatic
    fun clearFocus() {
        windowFocused = false
    }
}
