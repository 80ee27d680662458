package obrenex.lightshare.internet

import kotlin.math.min
import kotlin.random.Random

/** Exponential reconnection delay (1s → 2s → 4s → ... cap 60s, ±20% jitter). */
class Backoff private constructor(
    private val nowMs: () -> Long,
    private val random: () -> Double,
) {
    constructor() : this({ MonotonicClock.nowMillis() }, { Random.nextDouble() })

    private var attempt = 0
    private var lastFailMs: Long? = null

    fun recordFailure() { lastFailMs = nowMs() }

    fun nextDelay(): Long {
        // If the previous fail happened ≥ 60 s ago without a new failure → reset.
        lastFailMs?.let { if (nowMs() - it >= 60_000) attempt = 0 }
        lastFailMs = null
        val base = delays[min(attempt, delays.lastIndex)]
        attempt++
        val jitter = 1.0 + JITTER * (2.0 * random() - 1.0) // ±20 %
        return (base * jitter).toLong()
    }

    companion object {
        private val delays = longArrayOf(1_000, 2_000, 4_000, 8_000, 16_000, 32_000, 60_000)
        private const val JITTER = 0.2
    }
}
