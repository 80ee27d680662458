package obrenex.lightshare.ui.onboarding

internal class FinishOnboardingFunction(private val onFinish: () -> Unit) : () -> Unit {
    /**
     * onFinish is handed to OnboardingScreen.finish instead of being called here.
     */
    override fun invoke() = OnboardingScreen.finish(onFinish)
}
