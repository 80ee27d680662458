/*
 * Turns successive samples of a cumulative count and a clock in milliseconds into a per-second
 * rate, smoothed with windowMillis as the time constant.
 */
package obrenex.lightshare.ui.internet

import kotlin.math.exp

// Exponentially smoothed rate in bytes per second.
class SpeedSmoother {
    private val windowMillis = 3000L
    private var lastTimestamp = -1L
    private var lastElapsed = 0L
    private var smoothedSpeed = 0.0

    fun update(timestamp: Long, elapsed: Long): Double {
        // The first sample only sets the baseline. A count that goes backwards also resets the
        // baseline and zeroes the speed.
        if (lastTimestamp < 0L || timestamp < lastTimestamp) {
            if (timestamp < lastTimestamp) smoothedSpeed = 0.0
            lastTimestamp = timestamp
            lastElapsed = elapsed
            return smoothedSpeed
        }
        val dt = elapsed - lastElapsed
        if (dt <= 0L) return smoothedSpeed
        val instant = (timestamp - lastTimestamp).toDouble() * 1000.0 / dt.toDouble()
        // With 500 ms steps, alpha = 1 − e^(−1/6) ≈ 0.154.
        val alpha = 1.0 - exp(-dt.toDouble() / windowMillis.toDouble())
        smoothedSpeed += alpha * (instant - smoothedSpeed)
        lastTimestamp = timestamp
        lastElapsed = elapsed
        return smoothedSpeed
    }
}
