package obrenex.lightshare.festive

import androidx.compose.ui.graphics.Color

/** Opaque festive accent colors. */
internal object FestiveColors2 {
    /**
     * Components are in 0..1, and alpha is left at its default of 1.
     */
    val orange = Color(0.97f, 0.56f, 0.11f)
    val yellow = Color(1.0f, 0.77f, 0.19f)
    val pink = Color(0.86f, 0.13f, 0.45f)
}
