package obrenex.lightshare.ui.onboarding

internal class StartSignInFunction(private val state: OnboardingState) : () -> Unit {
    /**
     * Wraps the shared startSignIn call as a no-argument callback.
     */
    override fun invoke() = state.startSignIn()
}
