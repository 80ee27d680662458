package obrenex.lightshare.festive

import androidx.compose.ui.graphics.Color

object FestiveColors {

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
}
