/*
 * Holds the text for a festive card, with an icon for the primary action, a flag for a capitalised
 * eyebrow and optional secondary text.
 */
package obrenex.lightshare.festive

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.ui.graphics.vector.ImageVector

data class FestiveCardText private constructor(

    val eyebrow: String,

    val eyebrowIsCaps: Boolean,

    val headline: String,

    val message: String,

    val primary: String,

    val primaryIcon: ImageVector,

    val secondary: String?
) {

    /**
     * The full constructor is private, so outside code builds text through this one, which sets a
     * capitalised eyebrow and the photo library icon and leaves secondary null.
     */
    constructor(
        eyebrow: String,
        headline: String,
        message: String,
        primary: String
    ) : this(
        eyebrow = eyebrow,
        eyebrowIsCaps = true,
        headline = headline,
        message = message,
        primary = primary,
        primaryIcon = Icons.Outlined.PhotoLibrary,
        secondary = null
    )
}
