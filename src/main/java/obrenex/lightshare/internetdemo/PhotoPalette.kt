package obrenex.lightshare.internetdemo

import androidx.compose.ui.graphics.Color

/** Colours of one made-up profile photo of the internet demo: sky, face, hair, clothes. */
internal data class PhotoPalette(
    val topColor: Color,
    val bottomColor: Color,
    val accentColor: Color,
    val shadeColor: Color,
    val sunColor: Color,
    val hasSecondShade: Boolean,
)
