package obrenex.lightshare.ui.onboarding

internal class FinishOnboardingFunction(private val onFinish: () -> Unit) : () -> Unit {
    /**
     * onFinish is handed to finishOnboarding instead of being called here.
     */
    override fun invoke() = finishOnboarding(onFinish)
}
