/*
 * Checks the current transfer's completed-byte count every 10 s, and calls onStall and stops once
 * the count stays unchanged for 60 s.
 */
package obrenex.lightshare.server

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import obrenex.lightshare.AppState
import obrenex.lightshare.utils.LogStore

class StallWatchdog(
    private val onStall: () -> Unit
) {
    suspend fun run() {
        val stallTimeoutMs = 60000L
        val checkIntervalMs = 10000L
        // With -1 as the start value, the first check treats any real count as progress.
        var lastCompleted: Long = -1L
        var stalledMs = 0L

        // Polls the received byte count and gives up once it has not moved for the timeout
        while (coroutineContext.isActive) {
            delay(checkIntervalMs)
            val completed = AppState.currentTransfer().value.totalCompletedFileSizeInBytes.value

            if (completed != lastCompleted) {
                lastCompleted = completed
                stalledMs = 0L
                continue
            }

            stalledMs += checkIntervalMs
            // With a constant count from the start, the check at 10 s sets the baseline and six
            // unchanged checks trigger onStall at 70 s.
            if (stalledMs >= stallTimeoutMs) {
                LogStore.append('D', "DEBUG", "Receive made no progress for 60s, closing socket")
                onStall()
                break
            }
        }
    }
}
