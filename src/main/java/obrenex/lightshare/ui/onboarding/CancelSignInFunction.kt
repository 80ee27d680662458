package obrenex.lightshare.ui.onboarding

import kotlinx.coroutines.CoroutineScope

internal class CancelSignInFunction(private val scope: CoroutineScope, private val state: OnboardingUiState) : () -> Unit {
    /**
     * Forwards the captured scope to OnboardingScreen.cancelSignIn on every call.
     */
    override fun invoke() = OnboardingScreen.cancelSignIn(scope)
}
