/*
 * Builds a four-pointed star path: each quadratic curve joins two adjacent points at the given
 * radius and uses the centre as its control point, so every side bows inward.
 */
package obrenex.lightshare.festive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path

object DiamondRenderer {
    fun diamondPath(center: Offset, radius: Float): Path = Path().apply {
        moveTo(center.x, center.y - radius)
        quadraticTo(center.x, center.y, center.x + radius, center.y)
        quadraticTo(center.x, center.y, center.x, center.y + radius)
        quadraticTo(center.x, center.y, center.x - radius, center.y)
        quadraticTo(center.x, center.y, center.x, center.y - radius)
        close()
    }
}
