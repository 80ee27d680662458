/*
 * Mirrors transfer feedback onto the window's taskbar entry through three coroutines launched in
 * the given scope. One maps each TransferFeedback state to showing, updating, erroring, marking
 * indeterminate or hiding the progress bar. Another requests informational attention on each
 * feedback event, and a third stops attention whenever the tracker reports visible. Every
 * controller call swallows throws, so a failing taskbar call never ends a collector. Each invoke
 * adds three more collectors.
 */
package obrenex.lightshare.integration

import androidx.compose.runtime.snapshotFlow
import dev.nucleusframework.application.NucleusWindow
import dev.nucleusframework.taskbarprogress.AttentionType
import dev.nucleusframework.taskbarprogress.TaskbarProgressController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import obrenex.lightshare.AppState
import obrenex.lightshare.integration.TransferFeedback.FeedbackState

internal class TaskbarSyncCoroutine(
    private val scope: CoroutineScope,
    private val window: NucleusWindow,
) {
    operator fun invoke() {
        scope.launch {
            // True after a ProgressState; every other state clears it, so the next progress calls
            // showProgress and later ones call setProgress.
            var taskbarHasProgress = false
            TransferFeedback.state.collect { state: FeedbackState ->
                try {
                    when (state) {
                        is FeedbackState.ProgressState -> {
                            if (!taskbarHasProgress) {
                                taskbarHasProgress = true
                                // Example: Progress(0.2) then Progress(0.5) gives
                                // showProgress(0.2) then setProgress(0.5); an Error between them
                                // makes 0.5 a showProgress again.
                                TaskbarProgressController.showProgress(window, state.fraction)
                            } else {
                                TaskbarProgressController.setProgress(window, state.fraction)
                            }
                        }
                        FeedbackState.ErrorState -> {
                            taskbarHasProgress = false
                            TaskbarProgressController.setError(window)
                        }
                        FeedbackState.IndeterminateState -> {
                            taskbarHasProgress = false
                            TaskbarProgressController.setIndeterminate(window)
                        }
                        FeedbackState.HiddenState -> {
                            taskbarHasProgress = false
                            TaskbarProgressController.hideProgress(window)
                        }
                    }
                } catch (_: Throwable) {
                }
            }
        }
        scope.launch {
            TransferFeedback.events().collect {
                try {
                    TaskbarProgressController.requestAttention(window, AttentionType.INFORMATIONAL)
                } catch (_: Throwable) {
                }
            }
        }
        scope.launch {
            // Pairing with firstCounter makes the flow emit when that counter changes too, so
            // stopAttention reruns while visible even if visibility itself stays true.
            snapshotFlow {
                AppState.StatusEvents.AnalyticsTracker.isVisible() to IntegrationState.firstCounter.value
            }.collect { (visible, _) ->
                if (visible) {
                    try {
                        TaskbarProgressController.stopAttention(window)
                    } catch (_: Throwable) {
                    }
                }
            }
        }
    }
}
