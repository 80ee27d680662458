package obrenex.lightshare

import androidx.compose.runtime.MutableState

suspend fun observeCallbackCoroutineAlt(owner: TransferState, state: MutableState<Boolean>) {
    // The flag is cleared even if the cancel callback throws an Exception.
    try {
        owner.cancelCallback.value?.let {
            it()
        }
        clearFlagB(state)
    } catch (_: Exception) {
        clearFlagB(state)
    }
}
