/*
 * Pairs an integer id with a drawable resource and a description string.
 */
package obrenex.lightshare.ui

import org.jetbrains.compose.resources.DrawableResource

data class CarouselItem(
    val id: Int,
    val imageRawId: DrawableResource,
    val contentDescription: String
)
