package obrenex.lightshare.integration

import androidx.compose.runtime.snapshotFlow
import dev.nucleusframework.a.r
import dev.nucleusframework.taskbarprogress.a.a
import dev.nucleusframework.taskbarprogress.a.b_2
import dev.nucleusframework.taskbarprogress.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import obrenex.lightshare.AppState

/**
 * Starts three independent collectors in scope; each runs until scope is cancelled.
 */
internal class TaskbarSyncCoroutine(
    private val scope: CoroutineScope,
    private val window: r,
) {
    operator fun invoke() {
        scope.launch {
            // True after a ProgressState; every other state clears it, so the next progress calls
            // a.b and later ones call a.a.
            var taskbarHasProgress = false
            TransferFeedback.state.collect { state: FeedbackState ->
                try {
                    when (state) {
                        is FeedbackState.ProgressState -> {
                            if (!taskbarHasProgress) {
                                taskbarHasProgress = true
                                a.b(window, state.fraction)
                            } else {
                                a.a(window, state.fraction)
                            }
                        }
                        FeedbackState.ErrorState -> {
                            taskbarHasProgress = false
                            a.b(window)
                        }
                        FeedbackState.IndeterminateState -> {
                            taskbarHasProgress = false
                            a.a(window)
                        }
                        FeedbackState.HiddenState -> {
                            taskbarHasProgress = false
                            b_2.a(window)
                        }
                    }
                } catch (_: Throwable) {
                }
            }
        }
        scope.launch {
            TransferFeedback.events.collect {
                try {
                    a.a(window, a_2.a.a)
                } catch (_: Throwable) {
                }
            }
        }
        scope.launch {
            // Re-emits whenever either value changes; the counter only forces a fresh emission and
            // is ignored below.
            snapshotFlow {
                AppState.StatusEvents.AnalyticsTracker.isVisible() to IntegrationState.firstCounter.value
            }.collect { (visible, _) ->
                if (visible) {
                    try {
                        a.d(window)
                    } catch (_: Throwable) {
                    }
                }
            }
        }
    }
}
