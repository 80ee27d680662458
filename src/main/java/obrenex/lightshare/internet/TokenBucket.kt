package obrenex.lightshare.internet

import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.max

/**
 * Level that climbs toward the highest target seen so far, clamped to `[0, capacity]`,
 * and never drops until [reset]. Each step closes `1 - exp(-elapsed / refillMillis)` of the
 * remaining gap, rounded up and by at least 1.
 */
class TokenBucket(private val capacity: Long) {
    private val refillMillis: Long = REFILL_MILLIS
    var level: Long = 0L
        private set
    private var peak: Long = 0L

    /** Advance the level toward the peak target by [elapsedMillis]; returns the new level. */
    fun replenish(target: Long, elapsedMillis: Long): Long {
        // Peak only ratchets up, so a lower target never pulls the level down.
        peak = max(peak, target.coerceIn(0, capacity))
        val gap = peak - level
        if (gap <= 0) return level
        val alpha = if (refillMillis <= 0) 1.0
                    else 1.0 - exp(-elapsedMillis.coerceAtLeast(0).toDouble() / refillMillis)
        // Gap 100 with 250 ms elapsed gives alpha ≈ 0.632 and a step of 64. With 0 ms elapsed it
        // still steps by 1.
        level = minOf(peak, level + max(1L, ceil(gap * alpha).toLong()))
        return level
    }

    /** Raise level and peak to at least [value] immediately. */
    fun raiseTo(value: Long): Long {
        val clamped = value.coerceIn(0, capacity)
        peak = max(peak, clamped)
        // Unlike replenish, this jumps the level at once, with no gradual climb.
        level = max(level, clamped)
        return level
    }

    /** Zero level and peak. */
    fun reset() {
        level = 0; peak = 0
    }

    private companion object {
        const val REFILL_MILLIS = 250L
    }
}
