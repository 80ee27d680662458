/*
 * Wraps a time-reading function as a callable, flagged with whether it advances.
 */
package obrenex.lightshare.festive

internal class ClockSource(
    private val reader: () -> Double,
    val isRunning: Boolean,
) : () -> Double {
    override fun invoke(): Double = reader()
}
