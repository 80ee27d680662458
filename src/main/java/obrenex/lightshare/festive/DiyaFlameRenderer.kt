/*
 * Builds a closed flame outline whose rounded base is a half circle of radius width/2 ending at
 * center.y, and whose tip sits height above the centre, shifted sideways by sway.
 */
package obrenex.lightshare.festive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path

object DiyaFlameRenderer {
    fun diyaFlamePath(center: Offset, height: Float, width: Float, sway: Float): Path {
        val halfWidth = width / 2f
        // The base circle's centre is raised by half the width, so its bottom lands on center.y;
        // for example, width 20 puts top 10 above centre and the lowest base point exactly at
        // center.y.
        val topY = center.y - width / 2f
        val top = Offset(center.x, topY)
        val tip = Offset(center.x + sway, center.y - height)
        return Path().apply {
            moveTo(tip.x, tip.y)
            // Each side rises from the base widest point to the tip, with its control point pushed
            // 15% wider and 38% of the height upward, which rounds the flame's shoulders.
            quadraticTo(top.x + halfWidth * 1.15f, top.y - height * 0.38f, top.x + halfWidth, top.y)
            cubicTo(top.x + halfWidth, top.y + halfWidth * 0.55f, top.x + halfWidth * 0.55f, top.y + halfWidth, top.x, top.y + halfWidth)
            cubicTo(top.x - halfWidth * 0.55f, top.y + halfWidth, top.x - halfWidth, top.y + halfWidth * 0.55f, top.x - halfWidth, top.y)
            quadraticTo(top.x - halfWidth * 1.15f, top.y - height * 0.38f, tip.x, tip.y)
            close()
        }
    }
}
