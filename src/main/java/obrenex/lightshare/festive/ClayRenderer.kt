/*
 * Draws a clay lamp into the largest square centred in the given rect, with every coordinate a
 * fraction of that square's side. drawClay works out a flicker factor and a flame lean from time
 * and seed, builds the bowl, rim, foot and flame paths once, and hands them to drawClayLayers
 * twice. The first pass paints them in colour. The second runs inside NoiseTexture.drawWithNoise
 * and paints the same paths in black as the mask for the grain, so the grain lines up exactly with
 * the shapes.
 */
package obrenex.lightshare.festive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

/**
 * Draws the clay lamp motif: a bowl with rim and foot, a flame when burning,
 * and a grain overlay on top.
 */
object ClayRenderer {

    // Clay colour ramp, light to dark.
    private val clayPalette = Palette(
        "clay",
        listOf(
            0xFFE6CCL,
            0xFFC08FL,
            0xF39A62L,
            0xDD7442L,
            0xB9542FL,
            0x8A3A22L,
        ),
    )

    fun drawClay(
        scope: DrawScope,
        rect: Rect,
        time: Double,
        burning: Boolean,
        seed: Double,
        params: FestiveWind?,
    ) {
        // Fits a square into the rect: a 200 by 100 rect gives side 100, with o offset 50 to the
        // right of rect.left.
        val cw = rect.right - rect.left
        val ch = rect.bottom - rect.top
        val side = min(cw, ch)
        val o = Offset(rect.left + (cw - side) / 2f, rect.top + (ch - side) / 2f)
        val s = side
        // Stroke width is 2.2% of the side but never below 0.8, so side 100 gives 2.2.
        val sw = max(0.8f, s * 0.022f)

        // With no params, growth stays at 1.0 and the lean below falls back to a plain sine sway.
        val growth = params?.userTick(time) ?: 1.0
        // Flicker factor: the two sines add up to at most ±0.11, scaled by 1.1 when growth is 1,
        // so m stays within about 0.88 to 1.12.
        val m = 1.0 +
            (0.07 * sin(time * 7.3 + seed * 5.0) + 0.04 * sin(time * 13.7 + seed * 3.0)) *
            (0.7 + 0.4 * growth)

        // horizontal lean of the flame
        val cupTop = params?.let { (it.direction * s * (0.06 + 0.07 * (growth - 1.0) + 0.012 * sin(time * 5.1 + seed * 2.0))).toFloat() }
            ?: (0.02f * s * sin(time * 4.6 + seed * 2.0).toFloat())

        // Maps fractions of the side to canvas points; (0.5, 0.5) is the square's centre.
        fun pointXY(fx: Float, fy: Float) = Offset(o.x + fx * s, o.y + fy * s)

        val body = Offset(o.x + 0.5f * s, o.y + 0.52f * s)

        // warm glow behind the lamp when burning: drawn first, under everything
        if (burning) {
            val sc = Offset(body.x, body.y - 0.12f * s)
            // The glow radius is half the side, pulsing slightly with m.
            val r = 0.5f * s * (0.95f + 0.05f * m.toFloat())
            val disc = circlePath(sc, r)
            scope.drawPath(disc, radialGradient(listOf(Palette.diya.colorAt(2).copy(alpha = 0.55f), Palette.diya.colorAt(3).copy(alpha = 0.16f), Palette.diya.colorAt(3).copy(alpha = 0f)), sc, r))
        }

        // ── bowl, rim and foot paths (shared by the colour and silhouette passes) ──
        val body0 = pointXY(0.12f, 0.6f)
        // Bowl outline: two cubics run from the left rim down to the bottom centre and up to the
        // right rim, then a shallow quadratic returns across to the start.
        val egg = Path().apply {
            moveTo(body0.x, body0.y)
            cubicTo(pointXY(0.14f, 0.82f).x, pointXY(0.14f, 0.82f).y,
                    pointXY(0.32f, 0.92f).x, pointXY(0.32f, 0.92f).y,
                    pointXY(0.50f, 0.92f).x, pointXY(0.50f, 0.92f).y)
            cubicTo(pointXY(0.68f, 0.92f).x, pointXY(0.68f, 0.92f).y,
                    pointXY(0.86f, 0.82f).x, pointXY(0.86f, 0.82f).y,
                    pointXY(0.88f, 0.60f).x, pointXY(0.88f, 0.60f).y)
            quadraticTo(pointXY(0.50f, 0.70f).x, pointXY(0.50f, 0.70f).y,
                        pointXY(0.12f, 0.60f).x, pointXY(0.12f, 0.60f).y)
            close()
        }
        val bellyLeft = pointXY(0.12f, 0.535f)
        val bellyRight = pointXY(0.88f, 0.535f)
        val belly = Path().apply { addOval(Rect(bellyLeft.x, bellyLeft.y, bellyRight.x, bellyLeft.y + 0.13f * s)) }
        val footLeft = pointXY(0.38f, 0.885f)
        val footRight = pointXY(0.62f, 0.885f)
        val foot = Path().apply { addOval(Rect(footLeft.x, footLeft.y, footRight.x, footLeft.y + 0.07f * s)) }

        // The second argument scales with m, so the flame's size flickers, and cupTop carries its
        // sideways lean.
        val cup = DiyaFlameRenderer.diyaFlamePath(body, 0.34f * s * m.toFloat(), 0.15f * s, cupTop)

        // Colour pass; the call below repeats it as the silhouette that the grain texture is
        // clipped to.
        drawClayLayers(scope, egg, belly, foot, burning, cup, sw, s, body, cupTop, o, noise = false)

        // grain overlay
        NoiseTexture.drawWithNoise(scope, rect, 0.5f) {
            drawClayLayers(this, egg, belly, foot, burning, cup, sw, s, body, cupTop, o, noise = true)
        }
    }

    private fun drawClayLayers(
        scope: DrawScope,
        egg: Path,
        belly: Path,
        foot: Path,
        burning: Boolean,
        cup: Path,
        sw: Float,
        s: Float,
        body: Offset,
        cupTop: Float,
        o: Offset,
        noise: Boolean,
    ) {
        if (noise) {
            // black silhouette that the grain is clipped to
            for (p in listOf(foot, egg, belly)) scope.drawPath(p, Color.Black)
            // The flame joins the mask only when burning, so no grain appears where no flame is
            // drawn.
            if (burning) scope.drawPath(cup, Color.Black)
            return
        }
        // Same mapping as pointXY in drawClay, rebuilt from o and s.
        fun pt(fx: Float, fy: Float) = Offset(o.x + fx * s, o.y + fy * s)

        // foot
        scope.drawPath(foot, clayPalette.colorAt(4))
        scope.drawPath(foot, Color.White.copy(alpha = 0.9f), style = Stroke(width = sw))

        // bowl
        scope.drawPath(egg, radialGradient(listOf(clayPalette.colorAt(1), clayPalette.colorAt(3), clayPalette.colorAt(5)), pt(0.42f, 0.68f), 0.42f * s))
        scope.drawPath(egg, Color.White.copy(alpha = 0.95f), style = Stroke(width = sw, join = StrokeJoin.Round))

        // row of dots along the bowl
        for (i in 0 until 7) {
            val f = i / 6f
            // Seven dots spread evenly across x 0.24 to 0.76, on a downward parabola: the ends sit
            // at y 0.765 and the middle dot (f = 0.5) at 0.815.
            val sp = pt(0.24f + f * 0.52f, 0.765f + 0.050f * (1f - (2f * f - 1f).pow(2)))
            scope.drawPath(circlePath(sp, 0.018f * s), Color.White.copy(alpha = 0.95f))
        }

        // rim
        scope.drawPath(belly, linearGradient(listOf(clayPalette.colorAt(5), clayPalette.colorAt(3)), pt(0.50f, 0.54f), pt(0.50f, 0.66f)))
        scope.drawPath(belly, Color.White.copy(alpha = 0.95f), style = Stroke(width = sw))

        // flame
        if (burning) {
            // The gradient runs from the flame tip, shifted by cupTop and 0.34 of the side above
            // body, down to body itself.
            scope.drawPath(cup, linearGradient(listOf(Palette.diya.colorAt(5), Palette.diya.colorAt(3), Palette.diya.colorAt(1)), Offset(body.x + cupTop, body.y - 0.34f * s), body))
            scope.drawPath(cup, Color.White.copy(alpha = 0.95f), style = Stroke(width = sw))
        }
    }
}
