package obrenex.lightshare.notifications

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/**
 * Suspends until a [MutableTransitionState] reports that it is idle.
 *
 * @return true, the idle value that ended the wait.
 */
internal suspend fun awaitTransitionIdle(
    transitionState: MutableTransitionState<Boolean>,
): Boolean {
    // Re-read on each snapshot change; returns at once if already idle.
    return snapshotFlow { transitionState.isIdle }
        .first { idle -> idle }
}
