package obrenex.lightshare.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Another way to connect: an icon, a title and a description, with an
 * optional labelled action.
 */
class HintAction(
    val icon: ImageVector,
    val title: String,
    val description: String,
    val actionLabel: String? = null,
    val action: (() -> Unit)? = null
)
