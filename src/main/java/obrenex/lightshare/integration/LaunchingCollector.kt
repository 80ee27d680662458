package obrenex.lightshare.integration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import obrenex.lightshare.AppState.StatusEvents.Snapshot

/**
 * For each status carrying a tracker, shows an error completion after 1.5 s unless feedback is
 * available or a result was shown since.
 */
internal class LaunchingCollector(private val scope: CoroutineScope) : FlowCollector<Snapshot?> {
    override suspend fun emit(snapshot: Snapshot?) {
        // A null snapshot or one without a tracker starts no timer.
        val tracker = snapshot?.tracker ?: return
        // Taken at emission, not after the delay, so the window is relative to the status change.
        val eventTime = System.currentTimeMillis()
        // Launched so collection is not held up by the delay; each status gets its own timer.
        scope.launch {
            delay(1500)
            if (TransferFeedback.isAvailable()) return@launch
            // Shown only if no result came within 1.5 s before the event. For an event at 10000
            // ms, a result at 8500 ms or later suppresses it.
            if (TransferNotifier.lastResultMillis < eventTime - 1500) {
                TransferNotifier.showCompletion(
                    "error", tracker.title,
                    tracker.body, errorDescription = true
                )
            }
        }
    }
}
