package obrenex.lightshare.ui.onboarding

import kotlinx.coroutines.CoroutineScope

internal class FinishOnboardingCoroutine(private val onFinish: () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspending form of the same finish delegation, for scope-taking callers.
     */
    override suspend fun invoke(scope: CoroutineScope) = OnboardingScreen.finish(onFinish)
}
