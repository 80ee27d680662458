package obrenex.lightshare.ui.onboarding

internal class FinishOnboardingCallback(private val onFinish: () -> Unit) : () -> Unit {
    /**
     * Same delegation as FinishOnboardingFunction, as a separate callback type.
     */
    override fun invoke() = OnboardingScreen.finish(onFinish)
}
