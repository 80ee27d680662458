/*
 * Keeps one app-wide sign-in problem as a property backed by a Compose mutable state that starts
 * as null.
 */
package obrenex.lightshare.server

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import obrenex.lightshare.utils.state.StateDelegates

object SignInProblemHolder {
    var problem: SignInProblem? by StateDelegates.delegateFromState(::createProblemState)

    private fun createProblemState(): MutableState<SignInProblem?> = mutableStateOf(null)
}
