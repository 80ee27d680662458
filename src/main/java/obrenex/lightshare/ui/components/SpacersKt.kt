package obrenex.lightshare.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Vertical spacer with the given height and an optional width.
 */
@Composable
fun VerticalSpacer(height: Dp, width: Dp? = null) {
    // The width is set only when one is given. Otherwise the layout's constraints decide it.
    Spacer(
        if (width != null) {
            Modifier.height(height).width(width)
        } else {
            Modifier.height(height)
        }
    )
}

/**
 * Horizontal spacer with the given width and an optional height.
 */
@Composable
fun HorizontalSpacer(width: Dp, height: Dp? = null) {
    // The height is set only when one is given. Otherwise the layout's constraints decide it.
    Spacer(
        if (height != null) {
            Modifier.width(width).height(height)
        } else {
            Modifier.width(width)
        }
    )
}
