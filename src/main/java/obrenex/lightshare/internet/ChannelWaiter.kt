/*
 * Waits for the next value from a caller's channel, while a retry backoff, an optional deadline
 * provider and an optional cancel check decide when the wait gives up. A caller calls arm first
 * and then calls receiveWithTimeout repeatedly. signal wakes a pending wait so that it returns
 * null, and updateState passes connection results to the backoff. A received value resets the
 * backoff and re-reads the deadline, and a timeout loops back. An exhausted backoff ends the wait
 * unless the deadline has moved since it was last read.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.AppState

class ChannelWaiter private constructor(
    private val connectedCheck: () -> Boolean,
    clock: () -> Long,
    backoffMs: LongArray
) {
    constructor() : this(
        connectedCheck = {
            HubConnection.isConnected()
        },
        clock = MonotonicClock::nowMillis,
        backoffMs = RetryBackoff.defaultStepsMs
    )

    private val pollMs = 1000L
    private val backoff = RetryBackoff(clock, backoffMs, 2000L)
    /**
     * Conflated, so several signals sent before a wait collapse into one wake-up.
     */
    private val trigger = Channel<Unit>(Channel.CONFLATED)
    private var deadlineProvider: (() -> Long)? = null
    private var cancelCheck: (() -> Boolean)? = null
    private var lastDeadline: Long? = null
    private var cancelled = false

    fun signal() {
        trigger.trySend(Unit)
    }

    fun setDelay(ms: Long?) = backoff.setDeadline(ms)

    fun updateState(isConnected: Boolean) {
        backoff.recordAttempt(isConnected)
        lastDeadline = deadlineProvider?.invoke()
    }

    fun arm(deadline: (() -> Long)? = null, cancel: (() -> Boolean)? = null, resetAtEntry: Boolean = false) {
        deadlineProvider = deadline
        cancelCheck = cancel
        lastDeadline = deadline?.invoke()
        cancelled = false
        backoff.reset()
        backoff.setDeadline(null)
        // Drops a leftover signal so it cannot end the next wait; resetAtEntry then queues exactly
        // one.
        trigger.tryReceive()
        if (resetAtEntry) trigger.trySend(Unit)
    }

    // Returns null when signalled, or when the backoff runs out without the deadline moving
    suspend fun <T> receiveWithTimeout(channel: ReceiveChannel<T>): T? {
        while (true) {
            if (!cancelled && cancelCheck?.invoke() == true) {
                cancelled = true
                lastDeadline = deadlineProvider?.invoke()
                backoff.setAllIn()
            }
            val next = backoff.nextDelayMs(connectedCheck())
            if (next == 0L) {
                val fired = deadlineProvider?.invoke() ?: return null
                if (lastDeadline == fired) return null
                lastDeadline = fired
                backoff.reset()
                continue
            }
            // While a cancel check is still pending, the wait is capped at pollMs so the check
            // runs at least once a second: a next of 5000 or null becomes 1000. Otherwise a null
            // next waits with no timeout.
            val timeout = if (cancelCheck != null && !cancelled) minOf(next ?: pollMs, pollMs) else next
            val result = if (timeout == null) {
                selectReceive(channel)
            } else {
                withTimeoutOrNull(timeout) { selectReceive(channel) }
            }
            when (result) {
                sentinel -> return null
                null -> continue
                else -> {
                    backoff.reset()
                    lastDeadline = deadlineProvider?.invoke()
                    @Suppress("UNCHECKED_CAST")
                    return result as T
                }
            }
        }
    }

    /**
     * If both channels are ready, select favors the data clause, which is listed first.
     */
    private suspend fun <T> selectReceive(channel: ReceiveChannel<T>): Any? = select {
        channel.onReceive { value -> value }
        trigger.onReceive { sentinel }
    }

    private companion object {
        // Marks a wake-up from the trigger channel rather than a received value
        val sentinel = Any()
    }
}
