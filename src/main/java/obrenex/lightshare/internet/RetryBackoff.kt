package obrenex.lightshare.internet

/**
 * Spaces retry attempts out over a ladder of backoff steps (by default 15 s,
 * 30 s, 1 min, 2 min and 5 min, then holding at the last one).
 *
 * The spacing counts from the start of an attempt, not its end, so the gap
 * shrinks by however long the attempt itself took.
 *
 * Time comes from [MonotonicClock.nowMillis] by default. The class itself does no locking.
 */
internal class RetryBackoff(
    private val clock: () -> Long = MonotonicClock::nowMillis,
    private val stepsMs: LongArray = defaultStepsMs,
    allInMs: Long = 2_000,
) {
    /** Interval used while all-in mode holds; always 2 s. */
    private val allInMs = 2_000L

    /**
     * stepsMs must not be empty, since index 0 is read as the first rung.
     */
    private var stepIndex = 0

    /**
     * When set, overrides the ladder as the current interval. Set by [setAllIn];
     * cleared by [reset] or by a failed attempt that overran it.
     */
    private var overrideMs: Long? = null

    private fun currentStepMs() = overrideMs ?: stepsMs[stepIndex]

    /** Clock time the current interval counts from. */
    private var lastEventMs = clock()

    /**
     * Clock time after which a retry is due regardless of the interval.
     * Null means no deadline.
     */
    private var deadlineMs: Long? = null

    fun reset() {
        stepIndex = 0
        overrideMs = null
        lastEventMs = clock()
    }

    /**
     * Engage the all-in override: back to the first step, the current interval
     * drops to [allInMs] and counts from now, until a failed attempt overruns it
     * or [reset] runs.
     */
    fun setAllIn() {
        stepIndex = 0
        overrideMs = allInMs
        lastEventMs = clock()
    }

    fun setDeadline(durationMs: Long?) {
        // A negative duration is clamped to 0, making the deadline due at once.
        deadlineMs = durationMs?.let { clock() + it.coerceAtLeast(0) }
    }

    /**
     * Milliseconds until the next retry is due: the rest of the current interval
     * when [succeeded] is true, and the time left to [deadlineMs] when one is set.
     * The sooner of the two wins, floored at 0; null when neither applies.
     */
    fun nextDelayMs(succeeded: Boolean): Long? {
        val now = clock()
        // Negative once the interval has elapsed.
        val intervalLeft = lastEventMs + currentStepMs() - now
        val deadlineLeft = deadlineMs?.minus(now)
        // Example: interval 15,000 ms counted from 0, now 10,000, deadline 8,000 gives min(5,000,
        // -2,000), then 0. A failure with no deadline gives null.
        val delay = listOfNotNull(
            if (succeeded) maxOf(0L, intervalLeft) else null,
            deadlineLeft,
        ).minOrNull()
        return delay?.coerceAtLeast(0)
    }

    /**
     * Records one attempt. A success resets everything. A failure that came after
     * the current interval had fully elapsed leaves all-in mode, or else steps one
     * rung up the ladder (holding at the last); the next interval counts from now.
     */
    fun recordAttempt(succeeded: Boolean) {
        val now = clock()
        // Drop a deadline that has passed.
        if (deadlineMs != null && now >= deadlineMs!!) deadlineMs = null
        if (succeeded) {
            reset()
            return
        }
        // A failure inside the interval keeps the same rung. Example: at 20 s on the 15 s rung,
        // the next rung is 30 s.
        val overrunStep = now >= lastEventMs + currentStepMs()
        if (overrunStep) {
            if (overrideMs != null) {
                overrideMs = null
            } else {
                stepIndex = minOf(stepIndex + 1, stepsMs.lastIndex)
            }
        }
        // The next interval counts from this attempt, whether or not the rung changed.
        lastEventMs = now
    }

    companion object {
        /**
         * The default retry-interval ladder, in milliseconds.
         */
        @JvmStatic
        val defaultStepsMs = longArrayOf(15_000, 30_000, 60_000, 120_000, 300_000)
    }
}
