package obrenex.lightshare.festive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.skiaPaint
import kotlin.math.PI
import kotlin.math.max
import org.jetbrains.skia.FilterBlurMode
import org.jetbrains.skia.MaskFilter

/** A circular path. */
fun circlePath(center: Offset, radius: Float): Path {
    val path = Path()
    path.addOval(
        Rect(
            left = center.x - radius,
            top = center.y - radius,
            right = center.x + radius,
            bottom = center.y + radius
        )
    )
    return path
}

/** A radial gradient clamped to a positive radius. */
fun radialGradient(colors: List<Color>, center: Offset, radius: Float): Brush =
    Brush.radialGradient(colors, center = center, radius = max(radius, 0.01f))

/** A radial gradient clamped to a positive radius. */
fun radialGradient(colorStops: Array<Pair<Float, Color>>, center: Offset, radius: Float): Brush =
    Brush.radialGradient(*colorStops, center = center, radius = max(radius, 0.01f))

/** A linear gradient over two points. */
fun linearGradient(colors: List<Color>, start: Offset, end: Offset): Brush =
    Brush.linearGradient(colors, start = start, end = end)

/**
 * Fills [path] with [brush] at [alpha], softened by a Gaussian blur of [blurRadius] through a Skia
 * mask filter on the paint. No blur is applied when [blurRadius] is not positive.
 */
fun DrawScope.drawBlurredPath(
    path: Path,
    brush: Brush,
    blurRadius: Float,
    alpha: Float
) {
    val paint = Paint().apply {
        // The brush's shader and the alpha are set on this paint against the full draw size, not
        // the path bounds.
        brush.applyTo(size, this, alpha)
        // A radius of 10 gives a sigma of about 6.27. The +0.5 means any positive radius blurs by
        // at least 0.5.
        if (blurRadius > 0f) {
            // Converts the blur radius to a Skia sigma: radius * 0.57735 + 0.5.
            skiaPaint.maskFilter = MaskFilter.makeBlur(
                FilterBlurMode.NORMAL,
                0.57735f * blurRadius + 0.5f
            )
        }
    }
    // Drawn straight on the canvas so the paint is used as built, mask filter included.
    drawIntoCanvas { it.drawPath(path, paint) }
}

/**
 * A closed polygon path through [points]. An empty input yields an empty path.
 */
fun polylinePath(points: List<Offset>): Path = Path().apply {
    points.forEachIndexed { index, point ->
        if (index == 0) moveTo(point.x.toFloat(), point.y.toFloat())
        else lineTo(point.x.toFloat(), point.y.toFloat())
    }
    // close() always runs, so the last point joins back to the first. With two points, the line is
    // drawn back over itself.
    close()
}

/**
 * PI / 2 gives 90f.
 */
fun Double.toDegrees(): Float = (this * 180.0 / PI).toFloat()
