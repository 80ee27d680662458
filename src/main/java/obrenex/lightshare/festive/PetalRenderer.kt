/*
 * Paints a radial ornament inside a rect: first an optional shadow disc, then concentric petal
 * rings that open in a staggered way as progress rises, then an optional flickering flame. The
 * whole drawing runs twice, once with palette gradients and white outlines and once as solid black
 * shapes inside NoiseTexture.drawWithNoise. Each petal is built in a local frame, with x along its
 * axis and y across it, and a rotation closure maps that frame onto the canvas.
 */
package obrenex.lightshare.festive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin

object PetalRenderer {
    fun drawOrnament(
        scope: DrawScope,
        rect: Rect,
        collar: CollarSpec,
        palette: Palette,
        progress: Double,
        diyaDrawn: Boolean,
        time: Double
    ) {
        // The radius is 96% of half the shorter side; for example, a 200×100 rect gives 48.
        val radius = minOf(rect.width, rect.height) / 2f * 0.96f
        val center = Offset(rect.center.x, rect.center.y)
        // The stroke width is 2% of the radius with a floor of 0.8, so a radius of 48 gives 0.96.
        val outline = max(0.8f, radius * 0.02f)
        val rings = collar.rings

        // Draws the ornament in colour, or as solid black shapes when clipped.
        fun draw(scope: DrawScope, clipped: Boolean) {
            // Staggered ease-out: outer rings open first, each over its own slice of the progress.
            fun layer(rings: List<CollarSpec.PetalRing>, t: Double, index: Int): Float {
                val step = 1.0 / (rings.size + 1)
                // Each ring starts later by 0.8 step per position toward index 0 and lasts 1.8
                // steps. For three rings, step is 0.25. At t=0.2, index 2 gets local
                // 0.2/0.45≈0.444, which eases to about 0.83, while index 0 starts at 0.4 and is
                // still at 0.
                val local = ((t - ((rings.size - 1 - index) * step * 0.8)) / (step * 1.8)).coerceIn(0.0, 1.0)
                return (1 - (1 - local).pow(3.0)).toFloat()
            }

            fun shadow() {
                val shadowAlpha = collar.shadowAlpha ?: return
                // This negated test also rejects NaN progress, not just values of zero or below.
                if (!(progress > 0.0)) return
                // The shadow grows linearly until progress reaches 0.625 (1/1.6) and then holds.
                // For example, radius 48, shadowAlpha 0.5 and progress 0.3 give 11.52.
                val shadowRadius = radius * shadowAlpha * minOf(1.0, progress * 1.6).toFloat()
                val shadow = circlePath(center, shadowRadius)
                if (clipped) {
                    scope.drawPath(shadow, Color.Black)
                } else {
                    scope.drawPath(shadow, radialGradient(listOf(palette.colorAt(0), palette.colorAt(1), palette.colorAt(3)), center, shadowRadius))
                    scope.drawPath(shadow, Color.White.copy(alpha = 0.9f), style = Stroke(outline))
                }
            }

            fun collarRing(index: Int, ring: CollarSpec.PetalRing) {
                val weight = layer(rings, progress, index)
                if (weight <= 0.01f) return
                // The gradient focus sits 42% of the way along the currently opened petal length,
                // and so follows the petal as the weight grows.
                val tipRadius = radius * (ring.inner + (ring.outer - ring.inner) * 0.42f * weight)
                ring.petals(center, radius, weight).forEach { (path, angle) ->
                    if (clipped) {
                        scope.drawPath(path, Color.Black)
                    } else {
                        val tip = Offset(center.x + tipRadius * cos(angle).toFloat(), center.y + tipRadius * sin(angle).toFloat())
                        // The colour stops run from two entries below paletteIndex to one above
                        // it, and colorAt clamps them, so a paletteIndex of 0 or 1 repeats the
                        // first colour.
                        val gradient = radialGradient(
                            arrayOf(0f to palette.colorAt(ring.paletteIndex - 2), 0.7f to palette.colorAt(ring.paletteIndex), 1f to palette.colorAt(ring.paletteIndex + 1)),
                            tip,
                            radius * (ring.outer - ring.inner) * 0.62f * weight
                        )
                        scope.drawPath(path, gradient)
                        scope.drawPath(path, Color.White.copy(alpha = 0.95f), style = Stroke(outline, join = StrokeJoin.Round))
                    }
                }
            }

            fun diyaFlame() {
                if (!diyaDrawn) return
                // Two sine waves at unrelated rates keep the flicker factor between 0.92 and 1.08.
                val flicker = 1 + 0.05 * sin(time * 7.3) + 0.03 * sin(time * 12.9)
                val height = radius * 0.30f * flicker.toFloat()
                val flameCenter = Offset(center.x, center.y + radius * 0.11f)
                val flame = DiyaFlameRenderer.diyaFlamePath(
                    center = flameCenter,
                    height = height,
                    width = radius * 0.15f,
                    sway = radius * 0.012f * sin(time * 4.4).toFloat()
                )
                if (clipped) {
                    scope.drawPath(flame, Color.Black)
                } else {
                    val diya = Palette.diya
                    // The gradient runs from the palette's last entry at the flame tip to its
                    // second entry at the flame centre.
                    scope.drawPath(flame, linearGradient(listOf(diya.colorAt(5), diya.colorAt(3), diya.colorAt(1)), Offset(center.x, flameCenter.y - height), flameCenter))
                    scope.drawPath(flame, Color.White.copy(alpha = 0.95f), style = Stroke(outline))
                }
            }

            // Later calls paint over earlier ones, so the shadow sits under the rings and the
            // flame sits on top.
            shadow()
            rings.forEachIndexed(::collarRing)
            diyaFlame()
        }

        draw(scope, false)
        // The silhouette pass draws into the scope that drawWithNoise supplies as the receiver,
        // not into the outer scope.
        NoiseTexture.drawWithNoise(scope, rect) { draw(this, true) }
    }

    private fun CollarSpec.PetalRing.petals(center: Offset, radius: Float, weight: Float): List<Pair<Path, Double>> {
        val innerRadius = radius * inner
        // The outer edge grows from the inner radius toward radius*outer as the weight goes from 0
        // to 1.
        val outerRadius = innerRadius + (radius * outer - innerRadius) * weight
        val result = mutableListOf<Pair<Path, Double>>()
        repeat(count) { index ->
            val baseAngle = startAngle + index * 2 * PI / count - PI / 2
            // Twin draws two petals per slot, offset by ±0.42 of half the slot angle; for count 8
            // that is about ±9.45°.
            val offsets = if (cap == CollarSpec.CapStyle.Twin) listOf(-PI / count * 0.42, PI / count * 0.42) else listOf(0.0)
            offsets.forEach { offset ->
                result += petalPath(cap, innerRadius, outerRadius, radius * width * weight, rotation(baseAngle + offset, center)) to baseAngle + offset
            }
        }
        return result
    }

    /**
     * The first cubic traces the side with negative y from start to end, and the second mirrors it
     * with positive y back to start, so every cap is symmetric about the axis. Broad places its
     * widest controls near the base, Round and Drop place controls past the tip to blunt it, and
     * Drop stays narrow near the base.
     */
    fun petalPath(cap: CollarSpec.CapStyle, start: Float, end: Float, halfWidth: Float, point: (Float, Float) -> Offset): Path {
        val length = end - start
        fun cubic(path: Path, x: Float, c1x: Float, c1y: Float, c2x: Float, c2y: Float) {
            val control1 = point(c1x, c1y)
            val control2 = point(c2x, c2y)
            val end = point(x, 0f)
            path.cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y)
        }
        return Path().apply {
            val base = point(start, 0f)
            moveTo(base.x, base.y)
            when (cap) {
                CollarSpec.CapStyle.Broad -> {
                    cubic(this, end, start + length * 0.02f, -halfWidth * 1.25f, start + length * 0.72f, -halfWidth * 1.05f)
                    cubic(this, start, start + length * 0.72f, halfWidth * 1.05f, start + length * 0.02f, halfWidth * 1.25f)
                }
                CollarSpec.CapStyle.Almond, CollarSpec.CapStyle.Twin -> {
                    cubic(this, end, start + length * 0.28f, -halfWidth * 1.3f, start + length * 0.72f, -halfWidth * 1.3f)
                    cubic(this, start, start + length * 0.72f, halfWidth * 1.3f, start + length * 0.28f, halfWidth * 1.3f)
                }
                CollarSpec.CapStyle.Round -> {
                    cubic(this, end, start + length * 0.05f, -halfWidth * 1.35f, end + length * 0.02f, -halfWidth * 1.15f)
                    cubic(this, start, end + length * 0.02f, halfWidth * 1.15f, start + length * 0.05f, halfWidth * 1.35f)
                }
                CollarSpec.CapStyle.Drop -> {
                    cubic(this, end, start + length * 0.45f, -halfWidth * 0.35f, end + length * 0.08f, -halfWidth * 1.45f)
                    cubic(this, start, end + length * 0.08f, halfWidth * 1.45f, start + length * 0.45f, halfWidth * 0.35f)
                }
            }
            close()
        }
    }

    // Maps petal-local (x, y) to the canvas: rotate by angle, then translate to origin.
    private fun rotation(angle: Double, origin: Offset): (Float, Float) -> Offset {
        val cos = cos(angle).toFloat()
        val sin = sin(angle).toFloat()
        // This is a standard 2D rotation by the angle followed by a translation to origin.
        return { x, y -> Offset(origin.x + x * cos - y * sin, origin.y + x * sin + y * cos) }
    }

    /**
     * Rotates about the canvas origin with no translation.
     */
    fun originRotation(angle: Double): (Float, Float) -> Offset = rotation(angle, Offset.Zero)
}
