package obrenex.lightshare.festive

import kotlin.math.min
import kotlin.math.sqrt

// x is a fraction of the width, so mirrored() flips it to the other side
data class KandilSlot(val x: Float, val top: Float, val size: Float, val ramp: Palette,
                      val style: StitchStyle, val stringLength: Double, val seed: Double) {
    /**
     * This constructor defaults the style to Star.
     */
    constructor(x: Float, top: Float, size: Float, ramp: Palette,
                stringLength: Double, seed: Double) : this(x, top, size, ramp, StitchStyle.Star, stringLength, seed)

    // Natural frequency of a pendulum hanging on the string
    val frequency: Double get() = sqrt(9.81 / stringLength) / (2 * Math.PI)

    // Styles larger than the star are scaled down to its size
    val scaledScale: Float get() = size * min(1f, OrnamentRenderer.extentFor(StitchStyle.Star) / OrnamentRenderer.extentFor(style))

    /**
     * All other fields are kept. For example, x 0.2 becomes 0.8.
     */
    fun mirrored(): KandilSlot = copy(x = 1f - x)
}
