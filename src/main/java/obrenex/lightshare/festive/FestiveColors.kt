package obrenex.lightshare.festive

import androidx.compose.ui.graphics.Color

object FestiveColors {
    /** Gradient stops, pink to orange. */
    val gradientColors = listOf(
        Color(0.84f, 0.16f, 0.52f),
        Color(0.98f, 0.42f, 0.2f),
    )

    /**
     * The components are floats from 0 to 1, and alpha defaults to opaque.
     */
    val glowColor = Color(0.8f, 0.15f, 0.48f)

    val haloColor = Color(1f, 0.55f, 0.75f)
}
