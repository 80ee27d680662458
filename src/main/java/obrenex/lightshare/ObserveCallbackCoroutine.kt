/*
 * Runs the send state's cancel callback, if one is set, and clears the flag whether it returns or
 * throws an Exception.
 */
package obrenex.lightshare

import androidx.compose.runtime.MutableState

suspend fun observeCallbackCoroutine(owner: SendTransferState, state: MutableState<Boolean>) {
    try {
        owner.cancelCallback.value?.let {
            it()
        }
        clearFlag(state)
    } catch (_: Exception) {
        clearFlag(state)
    }
}
