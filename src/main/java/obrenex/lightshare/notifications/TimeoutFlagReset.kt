package obrenex.lightshare.notifications

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.withTimeoutOrNull

/** Waits up to 1.5 seconds for two frames, then resets the flag. */
private suspend fun TimeoutFlagReset(flagState: MutableState<Boolean>) {
    withTimeoutOrNull(1_500) {
        FrameWaiter()
    }
    // Also runs after timeout; withTimeoutOrNull returns null instead of throwing.
    flagState.value = false
}
