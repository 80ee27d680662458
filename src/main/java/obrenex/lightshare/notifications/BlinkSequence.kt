package obrenex.lightshare.notifications

import androidx.compose.runtime.MutableState

import dev.nucleusframework.application.NucleusWindow

import kotlinx.coroutines.delay

/** When visible, sets the pulse flag after a short delay and rounds the
 *  window's corners twice, 300 ms apart. */
private suspend fun BlinkSequence(target: NucleusWindow, visibleState: MutableState<Boolean>, pulseState: MutableState<Boolean>) {
    // When hidden, neither flag nor corners change.
    if (visibleState.value) {
        delay(120)
        // Set 120 ms in, before the first corner call.
        pulseState.value = true

        WindowsPopupNative.roundCorners(target)
        delay(300)
        WindowsPopupNative.roundCorners(target)
    }
}
