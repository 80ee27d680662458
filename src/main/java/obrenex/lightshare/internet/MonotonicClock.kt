/*
 * Converts System.nanoTime to milliseconds, which suits measuring elapsed intervals, not
 * wall-clock time.
 */
package obrenex.lightshare.internet

object MonotonicClock {
    fun nowMillis(): Long = System.nanoTime() / 1_000_000L
}
