package obrenex.lightshare.internetdemo

import kotlinx.coroutines.delay

// Resets the state after 4 seconds.
suspend fun resetStateAfterDelay() {
    // If the calling coroutine is cancelled during the wait, the reset never runs.
    delay(4000)
    AppStateBase.resetState()
}
