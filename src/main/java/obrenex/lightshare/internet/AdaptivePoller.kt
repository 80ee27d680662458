/*
 * Polls a filter about every 100 ms, passing it the current signal and the elapsed milliseconds
 * while holding the filter's lock. It emits the filtered value only when it differs from the
 * previous one.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.delay

object AdaptivePoller {
    suspend fun pollChanges(
        filter: TokenBucket,
        signal: () -> Long,
        emit: (Long) -> Unit,
    ) {
        var last = System.nanoTime()
        var prevFiltered = synchronized(filter) { filter.level }
        while (true) {
            delay(100)
            val now = System.nanoTime()
            val delta = now - last
            val filtered = synchronized(filter) {
                // Nanoseconds are truncated to whole milliseconds, so 100_400_000 ns passes 100.
                filter.replenish(signal(), delta / 1_000_000)
            }
            last = now
            if (filtered != prevFiltered) {
                prevFiltered = filtered
                emit(filtered)
            }
        }
    }
}
