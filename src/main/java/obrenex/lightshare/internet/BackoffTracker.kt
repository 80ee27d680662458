package obrenex.lightshare.internet

/**
 * Per-key escalating backoff: successive delays of 1, 2, 5, 10 and then 15 minutes.
 *
 * The sequence starts over when the key's last recorded failure is at least 2 minutes old, or after [reset].
 */
class BackoffTracker private constructor(
    private val clock: () -> Long,
) {
    private class Attempt(val count: Int) {
        var lastFailureMs: Long? = null
    }

    constructor() : this(MonotonicClock::nowMillis)

    private val attempts = HashMap<String, Attempt>()

    /** Returns the next delay for [otherId] and advances its attempt count. */
    @Synchronized
    fun nextDelay(otherId: String): Long {
        val prevAttempt = attempts[otherId]
        val lastFailureMs = prevAttempt?.lastFailureMs

        // The restart needs a recorded failure. Without recordFailure(), the count keeps rising
        // however much time passes.
        val count = if (prevAttempt == null || (lastFailureMs != null && clock() - lastFailureMs >= RESET_AFTER_MS)) {
            0
        } else {
            prevAttempt.count
        }

        // From the fifth call on, the delay stays at 15 minutes.
        val delay = delaysMs[count.coerceAtMost(delaysMs.lastIndex)]
        // The new Attempt drops lastFailureMs, so a failure must be recorded after each delay for
        // the restart to apply.
        attempts[otherId] = Attempt(count + 1)
        return delay
    }

    @Synchronized
    fun recordFailure(otherId: String) {
        // This does nothing for a key that has never been given a delay.
        attempts[otherId]?.lastFailureMs = clock()
    }

    /** Clear the backoff state for [otherId], or for all keys when null. */
    @Synchronized
    fun reset(otherId: String? = null) {
        if (otherId == null) attempts.clear() else attempts.remove(otherId)
    }

    companion object {
        private val delaysMs = longArrayOf(60_000, 120_000, 300_000, 600_000, 900_000)
        private const val RESET_AFTER_MS = 120_000L
    }
}
