package obrenex.lightshare.festive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

/**
 * Draws the hanging ornament: its string, the halo, the swaying petals and the
 * style's icon (a five-point star with a rosette, or one of the sun and ray icons).
 * Every part can also be drawn as a flat black silhouette.
 */
object OrnamentRenderer {

    /** Draws the ornament hanging from [center], rotated by the lamp's angle.
     *  Silhouette mode draws the same shape as flat black. */
    fun DrawScope.drawOrnament(
        style: StitchStyle, center: Offset, scale: Float, palette: Palette,
        lamp: KandilLampState, lit: Boolean, silhouette: Boolean,
    ) {
        // The canvas is saved and the size kept so the finally can put both back even if drawing
        // throws.
        val ctx = drawContext
        val outTf = ctx.size
        ctx.canvas.save()
        try {
            ctx.transform.translate(center.x, center.y)
            ctx.transform.rotate((-lamp.flickerX).toDegrees(), Offset.Zero)

            // String above the ornament, fading in from transparent at the top.
            if (!silhouette) {
                val rope = if (lit) Color.White.copy(alpha = .55f) else palette.colorAt(5).copy(alpha = .7f)
                // The fade ends at 40 of the 70 units, so the lower part of the string is fully
                // opaque.
                val brush = linearGradient(
                    listOf(rope.copy(alpha = 0f), rope),
                    Offset.Zero, Offset(0f, min(70f, 40f)),
                )
                drawLine(brush, Offset.Zero, Offset(0f, 70f), strokeWidth = max(.8f, scale * .035f))
            }

            // Drops the origin to the end of the string; the finally below undoes it.
            ctx.transform.translate(0f, 70f)
            try {
                if (!silhouette) {
                    // Halo: a radial glow behind the ornament, brighter when lit.
                    val haloPlace = when (style) {
                        // The star value matches the star radius factor used for the icon, so the
                        // halo centres on the star.
                        StitchStyle.Star -> .5260f
                        StitchStyle.Classic -> .57f
                        StitchStyle.Cutwork -> .62f
                        StitchStyle.Woven -> .56f
                    }
                    val c = Offset(0f, scale * haloPlace)
                    val r = scale * .79f
                    val brush = radialGradient(
                        listOf(Palette.diya.colorAt(2).copy(alpha = if (lit) .55f else .30f),
                               Palette.diya.colorAt(3).copy(alpha = if (lit) .16f else .07f),
                               Palette.diya.colorAt(3).copy(alpha = 0f)), c, r,
                    )
                    drawPath(circlePath(c, r), brush)
                }

                // Ranges from 0.6 to 1.0 with the phase; it also narrows and widens the petal fan.
                val twinkle = (.8 + .2 * cos(lamp.glow)).toFloat()
                val spec = specFor(style)
                val tip = lamp.flickerY - lamp.flickerX

                // Petals: each one is a tapering strip along its direction, bent
                // sideways by a travelling sine wave, and filled as one outline.
                val drip = .05f * (.6f + .5f * max(0.0, (lamp.core - .4)).toFloat())
                val lineWidth = max(.7f, scale * .0263f)
                for (i in 0 until spec.count) {
                    // Spreads petals evenly over -1..1; with 7 petals f steps by 1/3. A single
                    // petal sits at 0, which also avoids dividing by zero.
                    val f = if (spec.count > 1) (i.toFloat() / (spec.count - 1)) * 2f - 1f else 0f
                    val ox0 = f * spec.spread * scale * twinkle
                    val oy0 = spec.top * scale
                    // Each petal's length lies between 84% and 100% of reach, fixed per index, so
                    // the fan is uneven but stable between frames.
                    val len = spec.length * scale * (.84f + .16f * (sin(i * 1.7) * .5 + .5).toFloat())
                    val a = tip + f * .07
                    // u is the petal direction (a = 0 points straight down) and t is perpendicular
                    // to it.
                    val u = Offset(sin(a).toFloat(), cos(a).toFloat())
                    val t = Offset(cos(a).toFloat(), -sin(a).toFloat())
                    val width = spec.width * scale
                    val top = ArrayList<Offset>(9)
                    val bot = ArrayList<Offset>(9)
                    for (k in 0..8) {
                        val tk = k / 8f
                        // The sideways bend is zero at the base and grows toward the tip, with a
                        // wave that moves along the petal as drift changes.
                        val sag = drip * len * tk.pow(1.4f) *
                            sin(2.0 * PI * (.75 * tk - 1.1 * lamp.drift) + i * 1.9).toFloat()
                        val px = ox0 + u.x * len * tk + t.x * sag
                        val py = oy0 + u.y * len * tk + t.y * sag
                        // Half-width; the petal narrows to 85% of its full width at the tip.
                        val w = width * (1f - .15f * tk) / 2f
                        top += Offset(px + t.x * w, py + t.y * w)
                        bot += Offset(px - t.x * w, py - t.y * w)
                    }
                    // The top edge followed by the reversed bottom edge gives one closed 18-point
                    // outline instead of a self-crossing one.
                    val leaf = polylinePath(top + bot.reversed())
                    if (silhouette) drawPath(leaf, Color.Black) else {
                        val tipPoint = Offset(ox0 + u.x * len, oy0 + u.y * len)
                        drawPath(leaf, linearGradient(spec.colours(i, palette), Offset(ox0, oy0), tipPoint))
                        drawPath(leaf, Color.White.copy(alpha = .85f), style = Stroke(width = lineWidth * .5f))
                    }
                }

                when (style) {
                    StitchStyle.Star -> {
                        val R = scale * .5260f
                        val rIn = R * .5f
                        val star = Offset(0f, R)
                        val stroke = max(.7f, R * .05f)
                        val breathe = (.8 + .2 * cos(lamp.glow)).toFloat()
                        // Sideways shift of up to ±16% of R, following the phase.
                        val spin = R * .16f * sin(lamp.glow).toFloat()
                        // Star body, shifted sideways by the spin, with a white edge.
                        val p = starPath(R, star, breathe, rIn, -spin)
                        drawPath(p, if (silhouette) Color.Black else palette.colorAt(5))
                        if (!silhouette) drawPath(p, Color.White.copy(alpha = .8f),
                            style = Stroke(width = stroke * .7f, join = StrokeJoin.Round))
                        // Each point is split into two triangles from the center,
                        // each with its own radial gradient.
                        for (i in 0 until 5) {
                            // (i + 4) % 5 is the notch just before vertex i, wrapping 0 to 4, so
                            // z1 and z2 together cover both halves of point i.
                            val z1 = polylinePath(listOf(star,
                                spokeVertex(rIn, star, breathe, (i + 4) % 5), starVertex(R, star, breathe, i)))
                            val z2 = polylinePath(listOf(star,
                                starVertex(R, star, breathe, i), spokeVertex(rIn, star, breathe, i)))
                            if (silhouette) {
                                drawPath(z1, Color.Black); drawPath(z2, Color.Black)
                            } else {
                                // These zones use the unshifted geometry, so they stay in place
                                // while the body drawn above slides by the spin.
                                drawPath(z1, radialGradient(listOf(palette.colorAt(0), palette.colorAt(2)), star, R))
                                drawPath(z2, radialGradient(listOf(palette.colorAt(2), palette.colorAt(4)), star, R))
                            }
                        }
                        // Hairlines on the colored zones.
                        if (!silhouette) {
                            val lines = Path()
                            for (i in 0 until 5) {
                                lines.moveTo(star.x, star.y); starVertex(R, star, breathe, i).let { lines.lineTo(it.x, it.y) }
                                lines.moveTo(star.x, star.y); spokeVertex(rIn, star, breathe, i).let { lines.lineTo(it.x, it.y) }
                            }
                            drawPath(lines, Color.White.copy(alpha = .7f), style = Stroke(width = stroke * .45f))
                            // White outline of the unshifted star.
                            drawPath(starPath(R, star, breathe, rIn, 0f), Color.White.copy(alpha = .95f),
                                style = Stroke(width = stroke, join = StrokeJoin.Round))
                        }
                        drawRosette(star, rIn * .62f, breathe, palette, stroke, silhouette)
                    }
                    StitchStyle.Classic -> SunIcon.drawSun(this, scale, palette, lamp.glow, lit, silhouette)
                    StitchStyle.Cutwork -> with(RadiantIcon) { drawRadiant(scale, palette, lamp.glow, silhouette) }
                    StitchStyle.Woven -> WovenSunIcon.drawSun(this, scale, palette, lamp.glow, lit, silhouette)
                }
            } finally { ctx.transform.translate(0f, -70f) }
        } finally { ctx.canvas.restore(); ctx.size = outTf }
    }

    /** Petal spec for each style; the star's own spec lives here. */
    private val starSpec = PetalSpec(.67f, .2236f, 7, 1.1046f, .068f) { i, p -> petalColors(i, p) }
    /**
     * Adding a StitchStyle needs a branch here, in the halo table and in the icon choice.
     */
    private fun specFor(style: StitchStyle): PetalSpec = when (style) {
        StitchStyle.Star -> starSpec
        StitchStyle.Classic -> SunIcon.sunParams
        StitchStyle.Cutwork -> RadiantIcon.rayStyle
        StitchStyle.Woven -> WovenSunIcon.defaultSpec
    }

    /** Petal offset plus petal reach of [style], as a factor of the scale. */
    fun extentFor(style: StitchStyle): Float { val s = specFor(style); return s.top + s.length }

    /** Rosette: 8 petals and a flame around [c], squeezed horizontally by [s].
     *  [dark] draws it as flat black. */
    fun DrawScope.drawRosette(
        c: Offset, R: Float, s: Float, palette: Palette, stroke: Float, dark: Boolean,
    ) {
        val ctx = drawContext
        val outTf = ctx.size
        ctx.canvas.save()
        try {
            ctx.transform.translate(c.x, c.y)
            // Squeezes horizontally about c only; heights are unchanged.
            ctx.transform.scale(s, 1f, Offset.Zero)
            for (i in 0 until 8) {
                val p = PetalRenderer.petalPath(CollarSpec.CapStyle.Round, R * .13f, R, R * .23f,
                    PetalRenderer.originRotation(i * PI / 4.0))
                if (dark) drawPath(p, Color.Black) else {
                    drawPath(p, palette.colorAt(5))
                    drawPath(p, Color.White.copy(alpha = .95f), style = Stroke(width = stroke * .6f))
                }
            }
            val flame = DiyaFlameRenderer.diyaFlamePath(Offset(0f, R * .32f), R, R * .48f, 0f)
            if (dark) drawPath(flame, Color.Black) else {
                val brush = linearGradient(listOf(Palette.diya.colorAt(5), Palette.diya.colorAt(2)),
                    Offset(0f, -R * .68f), Offset(0f, R * .32f))
                drawPath(flame, brush)
                drawPath(flame, Color.White.copy(alpha = .95f), style = Stroke(width = stroke * .6f))
            }
        } finally { ctx.canvas.restore(); ctx.size = outTf }
    }

    // --- Star geometry ---

    /** Point at angle [a0] on a ring of radius [r]; x is shifted by [off] and then squeezed by [s]. */
    private fun pointOnRing(c: Offset, s: Float, r: Float, a0: Double, off: Float) =
        Offset(c.x + (r * cos(a0).toFloat() + off) * s, c.y + r * sin(a0).toFloat())
    /**
     * Vertex i sits at -90° + 72°·i, so vertex 0 points straight up (y grows downward) and the
     * five points follow clockwise.
     */
    private fun starVertex(R: Float, c: Offset, s: Float, i: Int, off: Float = 0f) =
        pointOnRing(c, s, R, -PI / 2 + (i shl 1) * PI / 5, off)
    /** Notch at half the arc, rotated half a step from the vertices. */
    private fun spokeVertex(rIn: Float, c: Offset, s: Float, i: Int, off: Float = 0f) =
        pointOnRing(c, s, rIn, -PI / 2 + PI / 5 + (i shl 1) * PI / 5, off)

    private fun starPath(R: Float, c: Offset, s: Float, rIn: Float, off: Float): Path {
        val pts = ArrayList<Offset>(10)
        // Alternating vertex and notch gives the 10-point star outline.
        for (i in 0 until 5) { pts += starVertex(R, c, s, i, off); pts += spokeVertex(rIn, c, s, i, off) }
        return polylinePath(pts)
    }

    /** Petal gradient colours: even petals run from colour 2 to 4, odd ones from 4 to 5. */
    private fun petalColors(i: Int, palette: Palette) = listOf(
        palette.colorAt(if (i % 2 == 0) 2 else 4),
        palette.colorAt(if (i % 2 == 0) 4 else 5),
    )
}
