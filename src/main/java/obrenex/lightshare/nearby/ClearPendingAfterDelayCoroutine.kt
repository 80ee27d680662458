package obrenex.lightshare.nearby

import kotlinx.coroutines.delay

/** After a delay, clears the pending value if it is still [snapshot]. */
internal suspend fun clearPendingAfterDelay(snapshot: ConnectionDetails) {
    delay(6000L)
    // A value replaced during the delay is left in place.
    NearbyManager.messageFlow.compareAndSet(snapshot, null)
}
