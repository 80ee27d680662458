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

    /**
     * Channels are floats from 0 to 1, and alpha defaults to fully opaque.
     */
    val primaryColor = Color(
        red = 0.72f,
        green = 0.09f,
        blue = 0.35f
    )

    val backgroundColor = Color(
        red = 0.11f,
        green = 0.105f,
        blue = 0.12f
    )

    /** Rule colour of the festive plan dividers. */
    val HairlineIndigo = Palette.peacock.colorAt(5).copy(alpha = 0.35f)

    // Opaque festive accent colors.
    /**
     * Components are in 0..1, and alpha is left at its default of 1.
     */
    val orange = Color(0.97f, 0.56f, 0.11f)
    val yellow = Color(1.0f, 0.77f, 0.19f)
    val pink = Color(0.86f, 0.13f, 0.45f)
}
