package obrenex.lightshare.festive

import androidx.compose.ui.graphics.Color

// petal groups the style parameters — top, spread, count, length, width, and the colour generator — into a single unit
class PetalSpec(
    val top: Float,
    val spread: Float,
    val count: Int,
    val length: Float,
    val width: Float,
    val colours: (Int, Palette) -> List<Color>)
