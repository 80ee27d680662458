package obrenex.lightshare.ui.onboarding

import kotlinx.coroutines.CoroutineScope

internal class CancelSignInFunction(private val scope: CoroutineScope, private val state: OnboardingState) : () -> Unit {
    /**
     * Forwards the captured scope to retrySignIn, which cancels the pending sign-in and starts a new one.
     */
    override fun invoke() = state.retrySignIn(scope)
}
