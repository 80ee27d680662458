package obrenex.lightshare.festive

import kotlin.math.atan2
import kotlin.math.sin
import kotlin.math.sqrt

data class FestiveWind(val direction: Double, val seed: Double) {
    companion object {
        // (frequency, amplitude) pairs of the slow swaying harmonics
        private val lowFrequencies = listOf(0.045 to 0.24, 1/12.0 to 0.20, 0.15 to 0.12, 0.27 to 0.07)
        // (frequency, amplitude) pairs of the faster flutter harmonics
        private val highFrequencies = listOf(0.62 to 0.022, 0.97 to 0.016, 1.6 to 0.012)

        /**
         * The order matters, because phase() uses each harmonic's index.
         */
        private val all = (lowFrequencies + highFrequencies)

        @JvmField
        var gustIndex = 0
    }

    /**
     * The seed is kept, so the harmonics are the same and only the delay side flips.
     */
    fun reversed(): FestiveWind = FestiveWind(-direction, seed)

    // Seed-dependent phase of the harmonic at the given index
    private fun phase(index: Int): Double = (seed * 7.31 + index * 2.399963) % (2 * Math.PI)

    // The wind reaches a position later the further it lies from the side it blows from
    private fun delayed(time: Double, x: Double): Double = time - 0.7 * if (direction > 0) x else 1 - x

    // Sum of all harmonics around 1.0
    fun userTick(time: Double, x: Double = 0.5): Double {
        val shifted = delayed(time, x)
        var cycle = 1.0
        // The amplitudes sum to 0.68, so the result always stays within 0.32 to 1.68.
        for ((index, ratio) in all.withIndex()) {
            val (frequency, amplitude) = ratio
            cycle += amplitude * sin(frequency * (2 * Math.PI) * shifted + phase(index))
        }
        return cycle
    }

    // Response of a damped oscillator with the given natural frequency: each harmonic is scaled by its
    // resonance gain and lags by its phase shift
    fun gust(time: Double, x: Double, natural: Double, damping: Double): Double {
        val shifted = delayed(time, x)
        var cycle = 1.0
        for ((index, ratio) in all.withIndex()) {
            val (frequency, amplitude) = ratio
            // At r = 1 the gain is 1/(2·damping), so damping 0.1 amplifies that harmonic fivefold.
            val r = frequency / natural
            val gain = 1.0 / sqrt((1.0 - r * r) * (1.0 - r * r) + damping * 2.0 * r * (damping * 2.0 * r))
            // atan2 keeps the lag between 0 and π, passing π/2 at resonance.
            val lag = atan2(damping * 2.0 * r, 1.0 - r * r)
            cycle += amplitude * gain * sin(frequency * (2 * Math.PI) * shifted + phase(index) - lag)
        }
        return cycle
    }

    /**
     * The last term adds the direction-scaled deviation of userTick from 1.
     */
    fun speed(time: Double, x: Double, slotSeed: Double): Double {
        val shifted = delayed(time, x)
        return slotSeed * 1.7 + 0.45 * sin(shifted * 0.3839724354387525 + slotSeed * 3.1) +
                0.22 * sin(shifted * 1.0681415022205298 + slotSeed * 5.3) + 0.5 * direction * (userTick(time, x) - 1.0)
    }
}
