package obrenex.lightshare.ui

import org.jetbrains.compose.resources.d_2

/**
 * Data class equality covers all three fields, not id alone.
 */
data class CarouselItem(
    val id: Int,
    val imageRawId: d_2,
    val contentDescription: String
)
