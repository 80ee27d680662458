package obrenex.lightshare.nearby

/**
 * Deadline for a nearby stage. While the peer waits for the user, the deadline is pushed out to at
 * least [LONG_ENOUGH_TO_WAIT_FOR_A_HUMAN_MS].
 */
class DeadlineTimer private constructor(private val timeoutMs: Long, private val clock: () -> Long) {
    /**
     * nanoTime is monotonic, so wall-clock changes never shift the deadline.
     */
    constructor(timeoutMs: Long) : this(timeoutMs, { System.nanoTime() / 1_000_000 })

    private var deadlineMs: Long = clock() + timeoutMs

    fun remainingMs(): Long = deadlineMs - clock()

    fun onStateChanged(state: String) {
        // Every state change restarts the countdown. With timeoutMs 30_000, "waiting_user" gets
        // 90_000 and any other state gets 30_000.
        val extension = if (state == "waiting_user") maxOf(timeoutMs, LONG_ENOUGH_TO_WAIT_FOR_A_HUMAN_MS) else timeoutMs
        deadlineMs = clock() + extension
    }

    companion object {
        const val LONG_ENOUGH_TO_WAIT_FOR_A_HUMAN_MS = 90_000L
    }
}
