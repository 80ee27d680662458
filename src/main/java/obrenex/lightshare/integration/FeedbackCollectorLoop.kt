package obrenex.lightshare.integration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import obrenex.lightshare.AppState

/** Watches status changes after the current one and hands each to a [LaunchingCollector]. */
internal class FeedbackCollectorLoop(private val scope: CoroutineScope) {
    suspend fun run() {
        // Skips the first value, the status current at subscription, so only later changes start a
        // check.
        AppState.StatusEvents.statuses().drop(1).collect(LaunchingCollector(scope))
    }
}
