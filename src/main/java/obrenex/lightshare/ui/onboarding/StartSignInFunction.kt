package obrenex.lightshare.ui.onboarding

internal class StartSignInFunction(private val state: OnboardingUiState) : () -> Unit {
    /**
     * Wraps the shared OnboardingScreen.startSignIn call as a no-argument callback.
     */
    override fun invoke() = OnboardingScreen.startSignIn()
}
