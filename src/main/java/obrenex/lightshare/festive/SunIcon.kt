/*
 * Draws a sun icon into a Compose DrawScope. It is built from a vertical column of rows (dot,
 * ring, far) whose half width grows from inner to mid at the ring row. drawSun works out every
 * coordinate from size and the animation phase, then paints layers strictly back to front, so the
 * order of its drawPath calls decides what covers what. The private helpers turn a plane angle and
 * a horizontal squash into points, polygons and ornament transforms, all through pointOffset, x =
 * sx·(halfWidth·sin angle + across·cos angle). In simple mode the same geometry is filled flat
 * black and drawing stops early.
 */
package obrenex.lightshare.festive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

object SunIcon {
/**
 * The colour callback uses only the index and palette and passes them to pickColors, so petal
 * colours repeat every three indices.
 */
val sunParams = PetalSpec(1.1f, 0.245f, 10, 1.0f, 0.055f) { i, pal -> pickColors(i, pal) }

/**
 * Coordinates are relative to the scope origin: x is centred on 0, and rows run downward from 0 to
 * farthest, about 1.15 × size. With size = 100 the values are unit 94, inner 28.2, mid 47, dot
 * 12.22, ring 57.34, far 102.46, farthest 114.68 and stroke 3.2.
 */
fun drawSun(
    scope: DrawScope,
    size: Float,
    palette: Palette,
    anim: Double,
    pulse: Boolean,
    simple: Boolean
) {
    val unit = size * 0.94f          // overall sun size
    val inner = unit * 0.30f         // half width of the narrow rows
    val mid = unit * 0.50f           // half width at the middle row
    val dot = unit * 0.13f           // top row
    val ring = unit * 0.61f          // middle row
    val far = unit * 1.09f           // bottom row
    val farthest = unit * 1.22f      // end of the lower side segment
    // Stroke width scales with size but never drops below 0.7, so size 20 gives 0.7 rather than
    // 0.64.
    val stroke = Math.max(0.7f, size * 0.032f)

    val w = (0.8 + 0.2 * cos(anim)).toFloat()   // 3D squash, between 0.6 and 1.0
    // With anim = 0 the squash is 1.0 and tilt is 0; tilt always stays within ±0.42 rad.
    val tilt = 0.42 * sin(anim)                 // side 3D tilt (rad)
    // band is the angle a quarter turn from tilt, turned back toward zero: tilt 0.3 gives 0.3 −
    // π/2 ≈ −1.27, and tilt 0 gives π/2.
    val band = if (tilt > 0) tilt - PI / 2 else tilt + PI / 2
    // This is at most sin(0.42) ≈ 0.41; it gates the side plane and sets the opacity of its
    // crossing lines.
    val tiltAmt = abs(sin(tilt).toFloat())

    // Palettes of the side segments, swapped when they would match the main palette
    val memberA = if (palette == Palette.diya) Palette.rose else Palette.diya
    val memberB = if (palette == Palette.mango) Palette.peacock else Palette.mango
    val golden = Palette.diya

    // Ribs and disc ornaments appear only above 30; the pearl rows further down need more than 60.
    val isDetailed = size > 30f

    // A dot angle is on the face half when its cosine is negative and its sine has the same sign
    // as tilt; a tilt or sine of exactly 0 counts as negative.
    fun isFaceHalf(th: Double) =
        cos(th) < 0 && (if (sin(th) > 0) 1 else -1) == (if (tilt > 0) 1 else -1)

    fun arm(i: Int) = tilt + PI / 4 + i * PI / 2
    // Four arm angles a quarter turn apart, offset π/4 from tilt. With tilt 0 they are π/4, 3π/4,
    // 5π/4 and 7π/4, and only 5π/4 is a face angle (cos < 0, sin < 0, tilt counted as negative).
    val angles = (0 until 4).map { arm(it) }
    // The rest are sorted by ascending cosine. With tilt 0 the back list is 3π/4 (cos −0.71), then
    // π/4 and 7π/4, which tie and keep their order because sortedWith is stable.
    val faceAngles = angles.filter { isFaceHalf(it) }
    // Back dots are drawn far-first
    val backAngles = angles.filterNot { isFaceHalf(it) }
        .sortedWith(CosineComparator())

    // Places one diamond per angle on the ring row at x = w·mid·√2·sin θ, so with w = 1 the angle
    // 5π/4 lands at x = −mid. Simple mode fills it black; otherwise it gets a gold radial fill and
    // a white outline.
    fun drawDots(angles: List<Double>) {
        angles.forEach { th ->
            val xp = (w * mid * sqrt(2.0).toFloat() * sin(th).toFloat())
            val c = Offset(xp, ring)
            val d = DiamondRenderer.diamondPath(c, unit * 0.11f)
            if (simple) scope.drawPath(d, Color.Black)
            else {
                scope.drawPath(d, radialGradient(listOf(golden.color(1), golden.color(3), golden.color(5)), c, unit * 0.11f))
                scope.drawPath(d, Color.White.copy(alpha = 0.95f), style = Stroke(stroke * 0.6f, join = StrokeJoin.Round))
            }
        }
    }

    // Fills the band of an arm between rows y0 and y1 with a palette gradient. belowPlane = false
    // then only tints it, outlines it and returns; true adds ribs (above 30), seven pearls and a
    // full-width outline.
    fun drawArm(th: Double, y0: Float, y1: Float, belowPlane: Boolean) {
        val armPath = quadPath(inner, w, th, y0, y1)
        scope.drawPath(armPath, linearGradient(
            listOf(palette.color(4), palette.color(5)), Offset(0f, y0), Offset(0f, y1)))

        if (!belowPlane) {
            // plain arm
            scope.drawPath(armPath, palette.color(5).copy(alpha = 0.25f))
            scope.drawPath(armPath, Color.White.copy(alpha = 0.80f),
                style = Stroke(stroke * 0.7f, join = StrokeJoin.Round))
            return
        }

        // ── decorated arm: ribs, pearl dots and outline ──
        val ax = sin(th).toFloat() * inner
        // Unlike in quadPath, ay here is not scaled by inner, so the rib and pearl offsets below
        // multiply by inner or s themselves and still line up with the band edges.
        val ay = cos(th).toFloat()
        if (isDetailed) {
            val rib = Path()
            // Two ribs, each inset 0.028·unit from one end of the band, spanning its whole width.
            listOf(y0 + 0.028f * unit, y1 - 0.028f * unit).forEach { ry ->
                rib.moveTo(w * (ax - inner * ay), ry); rib.lineTo(w * (ax + inner * ay), ry)
            }
            scope.drawPath(rib, golden.color(2), style = Stroke(stroke * 0.6f))
        }
        // Pearl dots across the middle of the arm
        val pearls = Path()
        for (i in 0 until 7) {
            // s runs from −0.8·inner to +0.8·inner in seven even steps (i = 3 gives 0), all on the
            // band's middle row.
            val s = (i / 3f - 1f) * (inner * 0.8f)
            val c = Offset(w * (ax + s * ay), (y0 + y1) / 2f)
            pearls.addPath(ovalPath(c, unit * 0.022f, 1f))
        }
        scope.drawPath(pearls, Color.White.copy(alpha = 0.95f))
        scope.drawPath(armPath, Color.White.copy(alpha = 0.95f),
            style = Stroke(stroke, join = StrokeJoin.Round))
    }

    // A small round hub centred just above row 0, where the upper arm starts.
    val hub = ovalPath(Offset(0f, -0.010f * unit), unit * 0.05f, 1f)

    // Simple mode draws the same outlines flat black, side plane first, and returns before any
    // gradient, ornament or shield is painted; all four dots are drawn here in one pass.
    if (simple) {
        // The side plane's width scales with |sin tilt|, so near tilt 0 it would be a sliver and
        // is skipped; the same 0.002 threshold is used further down.
        if (tiltAmt > 0.002f) {
            scope.drawPath(polylinePath(planePts(inner, dot, mid, ring, far, w, band)), Color.Black)
            scope.drawPath(quadPath(inner, w, band, 0f, dot), Color.Black)
            scope.drawPath(quadPath(inner, w, band, far, farthest), Color.Black)
        }
        scope.drawPath(polylinePath(planePts(inner, dot, mid, ring, far, w, tilt)), Color.Black)
        scope.drawPath(quadPath(inner, w, tilt, 0f, dot), Color.Black)
        scope.drawPath(quadPath(inner, w, tilt, far, farthest), Color.Black)
        scope.drawPath(hub, Color.Black)
        drawDots(angles)
        return
    }

    // Face dots are painted first so the side plane and disc cover them; back dots are painted
    // last, at the very end.
    drawDots(faceAngles)

    // ── Side-tilt plane, drawn behind the main disc ──
    if (tiltAmt > 0.002f) {
        drawArm(band, 0f, dot, belowPlane = false)
        drawArm(band, far, farthest, belowPlane = false)
        val conn = polylinePath(planePts(inner, dot, mid, ring, far, w, band))
        scope.drawPath(conn, linearGradient(
            listOf(palette.color(3), palette.color(4)), Offset(0f, dot), Offset(0f, far)))
        // The crossing lines fade in with tilt: alpha = tiltAmt / 0.2, capped at 1, so tiltAmt 0.1
        // gives 0.5.
        scope.drawPath(crescentPath(ring, inner, dot, mid, far, w, band),
            golden.color(2).copy(alpha = minOf(1f, tiltAmt / 0.2f)),
            style = Stroke(stroke * 0.7f))
        scope.drawPath(conn, Color.White.copy(alpha = 0.8f),
            style = Stroke(stroke * 0.7f, join = StrokeJoin.Round))
    }

    // Disc points: 0 and 1 are the top corners on row dot, 2 is the +mid point on row ring, 3 and
    // 4 are the bottom corners on row far, and 5 is the −mid point.
    val disc = planePts(inner, dot, mid, ring, far, w, tilt)
    // p0 is the disc centre on the ring row: with tilt 0 it is (0, ring), and otherwise it shifts
    // sideways by w·mid·sin(tilt).
    val p0 = pointOffset(w, ring, dot, far, inner, mid, tilt, 0f, ring)
    // Horizontal squash for round pieces on the disc: w = 1 with tilt 0.42 gives about 0.91.
    val sq = w * cos(tilt).toFloat()

    // ── Four disc segments around the centre point ──
    val corner = listOf(
        Triple(listOf(disc[0], disc[1], p0), memberA, 0),
        Triple(listOf(disc[1], disc[2], disc[3], p0), palette, 1),
        Triple(listOf(disc[3], disc[4], p0), memberB, 0),
        Triple(listOf(disc[4], disc[5], disc[0], p0), palette, 1)
    )
    // The four polygons share p0 and tile the disc. The top and bottom triangles use the
    // contrasting palettes and the two side quads use the main one, with phase 1 shifting the
    // quads one colour step; each uses colours phase, phase+1 and phase+3.
    for ((pts, member, phase) in corner) {
        val path = polylinePath(pts)
        val br = radialGradient(arrayOf(
            0f to member.color(phase), 0.4f to member.color(phase + 1), 1f to member.color(phase + 3)
        ), p0, unit * 0.56f)
        scope.drawPath(path, br)
    }

    // ── Glow over the disc ──
    if (pulse) {
        val dome = polylinePath(disc)
        scope.drawPath(dome, radialGradient(
            listOf(golden.color(0).copy(alpha = 0.4f), golden.color(0).copy(alpha = 0f)),
            p0, unit * 0.45f))
    }

    // ── Disc ornaments (mid scale+) ──
    if (isDetailed) {
        val lobe = unit * 0.085f
        // bloom is a cup 2·lobe wide and 0.85·lobe deep, built around the origin so that
        // ornamentMatrix can move it onto the disc.
        val bloom = Path().also {
            it.moveTo(-lobe, 0f)
            it.cubicTo(-lobe * 0.95f, lobe * 0.6f, -lobe * 0.55f, lobe * 0.85f, 0f, lobe * 0.85f)
            it.cubicTo(lobe * 0.55f, lobe * 0.85f, lobe * 0.95f, lobe * 0.6f, lobe, 0f)
            it.quadraticTo(0f, lobe * 0.3f, -lobe, 0f)
            it.close()
        }
        val spark = DiyaFlameRenderer.diyaFlamePath(Offset(0f, -0.005f * unit), unit * 0.15f, unit * 0.065f, 0f)
        val openHex = Path()  // blooms and 6-spoke rosettes
        val sparks = Path()   // flames
        // One bloom and one flame go at each of ±0.29·unit across, just below the ring row.
        // transformedPath copies the shape each time, so bloom and spark stay unchanged for the
        // second pass.
        for (qs in listOf(-0.29f * unit, 0.29f * unit)) {
            openHex.addPath(bloom.transformedPath(
                ornamentMatrix(tilt, w, ring, dot, far, inner, mid, sq, qs, ring + 0.020f * unit)))
            sparks.addPath(spark.transformedPath(
                ornamentMatrix(tilt, w, ring, dot, far, inner, mid, sq, qs, ring + 0.020f * unit)))
        }
        // Two six-petal rosettes on the centre line, one each on rows 0.31·unit and 0.91·unit;
        // petal angles start at −π/2 and step by π/3.
        for (t in listOf(0.31f * unit, 0.91f * unit)) {
            for (i in 0 until 6) {
                openHex.addPath(
                    PetalRenderer.petalPath(
                        CollarSpec.CapStyle.Round, 0.012f * unit, 0.078f * unit, 0.024f * unit,
                        PetalRenderer.originRotation(i * PI / 3.0 - PI / 2)
                    ).transformedPath(ornamentMatrix(tilt, w, ring, dot, far, inner, mid, sq, 0f, t))
                )
            }
        }
        // Blooms and rosettes share one path, so a single fill and a single outline cover all of
        // them.
        scope.drawPath(openHex, golden.color(0).copy(alpha = 0.95f))
        scope.drawPath(openHex, Color.White.copy(alpha = 0.95f), style = Stroke(stroke * 0.5f))
        scope.drawPath(sparks, linearGradient(
            listOf(golden.color(4), golden.color(2)), Offset(0f, ring - unit * 0.13f), Offset(0f, ring + unit * 0.02f)))
        scope.drawPath(sparks, Color.White.copy(alpha = 0.95f), style = Stroke(stroke * 0.5f))
    }

    // ── Crossing lines through the centre point ──
    val crescent = crescentPath(ring, inner, dot, mid, far, w, tilt)
    // The wide white stroke goes first and a narrower gold one on top, leaving a white edge on
    // each side of the gold line.
    scope.drawPath(crescent, Color.White.copy(alpha = 0.95f), style = Stroke(stroke * 2.2f))
    scope.drawPath(crescent, golden.color(2), style = Stroke(stroke * 1.1f))

    // ── Pearl rows towards the disc corners (xl) ──
    if (size > 60f) {
        val gems = Path()
        val pivots = listOf(disc[0], disc[1], disc[3], disc[4])
        for (pivot in pivots) {
            for (t in floatArrayOf(0.42f, 0.57f, 0.72f, 0.87f)) {
                val gx = p0.x + (pivot.x - p0.x) * t
                val gy = p0.y + (pivot.y - p0.y) * t
                gems.addPath(ovalPath(Offset(gx, gy), stroke * 0.42f, 1f))
            }
        }
        scope.drawPath(gems, Color.White.copy(alpha = 0.95f))
    }

    // Outline the whole disc
    scope.drawPath(polylinePath(disc), Color.White.copy(alpha = 0.95f),
        style = Stroke(stroke, join = StrokeJoin.Round))

    // The decorated arms are painted after the disc outline, so they sit over the disc edge.
    drawArm(tilt, 0f, dot, belowPlane = true)
    drawArm(tilt, far, farthest, belowPlane = true)

    // ── Hub ──
    scope.drawPath(hub, radialGradient(
        listOf(golden.color(1), golden.color(4)), Offset(-unit * 0.015f, -unit * 0.025f), unit * 0.06f))
    scope.drawPath(hub, Color.White.copy(alpha = 0.95f), style = Stroke(stroke * 0.6f))

    // ── Centre shield ──
    val shieldR = unit * 0.16f
    // The shield is squashed horizontally by sq, like the disc ornaments.
    val shield = ovalPath(p0, shieldR, sq)
    scope.drawPath(shield, radialGradient(
        listOf(golden.color(1), golden.color(3)), p0, shieldR))
    scope.drawPath(shield, Color.White.copy(alpha = 0.95f), style = Stroke(stroke * 0.8f))

    with(OrnamentRenderer) { scope.drawRosette(p0, unit * 0.13f, sq, palette, stroke, simple) }

    // ── Back dots on top ──
    drawDots(backAngles)
}
}

/**
 * Ellipse centred on c with horizontal radius r·sx and vertical radius r; sx = 1 gives a circle.
 */
private fun ovalPath(c: Offset, r: Float, sx: Float) = Path().also {
    it.addOval(Rect(c.x - r * sx, c.y - r, c.x + r * sx, c.y + r))
}

/**
 * Starts a subpath at the first point and draws straight lines to the rest without closing it; an
 * empty list adds nothing.
 */
private fun addPolyline(path: Path, pts: List<Offset>) {
    pts.forEachIndexed { i, o -> if (i == 0) path.moveTo(o.x, o.y) else path.lineTo(o.x, o.y) }
}

/**
 * Copies the receiver into a fresh path and transforms only the copy, so the receiver can be
 * reused.
 */
private fun Path.transformedPath(matrix: Matrix) = Path().also { tp ->
    tp.addPath(this); tp.transform(matrix)
}

/** Half width at row [t]: grows from [inner] at [dot] and [far] to [mid] at [ring]. */
private fun halfWidth(ring: Float, dot: Float, far: Float, inner: Float, mid: Float, t: Float): Float =
    inner + (mid - inner) * max(0f, min(1f, if (t < ring) (t - dot) / (ring - dot) else (far - t) / (far - ring)))

/** Point [qs] across at row [t], turned by [angle] and squashed by [sx]. */
private fun pointOffset(sx: Float, ring: Float, dot: Float, far: Float, inner: Float, mid: Float,
                        angle: Double, qs: Float, t: Float): Offset =
    Offset(sx * (halfWidth(ring, dot, far, inner, mid, t) * sin(angle).toFloat() + qs * cos(angle).toFloat()), t)

/** Six corner points of one disc plane. */
private fun planePts(inner: Float, dot: Float, mid: Float, ring: Float, far: Float, sx: Float,
                     th: Double): List<Offset> = listOf(
    pointOffset(sx, ring, dot, far, inner, mid, th, -inner, dot),
    pointOffset(sx, ring, dot, far, inner, mid, th, inner, dot),
    pointOffset(sx, ring, dot, far, inner, mid, th, mid, ring),
    pointOffset(sx, ring, dot, far, inner, mid, th, inner, far),
    pointOffset(sx, ring, dot, far, inner, mid, th, -inner, far),
    pointOffset(sx, ring, dot, far, inner, mid, th, -mid, ring)
)

/**
 * Band between rows y0 and y1, centred at sx·inner·sin(tilt) and 2·sx·inner·|cos tilt| wide. With
 * tilt 0 and sx 1 it spans −inner to inner; at the side plane angle band its width becomes
 * 2·w·inner·|sin tilt|.
 */
private fun quadPath(inner: Float, sx: Float, tilt: Double, y0: Float, y1: Float): Path {
    val ax = sin(tilt).toFloat() * inner
    val ay = cos(tilt).toFloat() * inner
    return polylinePath(listOf(
        Offset(sx * (ax - ay), y0), Offset(sx * (ax + ay), y0),
        Offset(sx * (ax + ay), y1), Offset(sx * (ax - ay), y1)))
}

private fun isFaceHalf(tilt: Double, th: Double): Boolean =
    cos(th) < 0 && (sin(th) > 0) == (tilt > 0)

/** Two open lines crossing at the disc centre. */
private fun crescentPath(ring: Float, inner: Float, dot: Float, mid: Float, far: Float,
                         sx: Float, tilt: Double): Path {
    // One line runs from corner 0 through p0 to corner 3 and the other from corner 1 through p0 to
    // corner 4, forming an X of two open polylines.
    val a = planePts(inner, dot, mid, ring, far, sx, tilt)
    val p0 = pointOffset(sx, ring, dot, far, inner, mid, tilt, 0f, ring)
    return Path().also {
        addPolyline(it, listOf(a[0], p0, a[3]))
        addPolyline(it, listOf(a[1], p0, a[4]))
    }
}

/** Moves an ornament to a disc point and squashes it horizontally by [scaleX]. */
private fun ornamentMatrix(angle: Double, sx: Float, ring: Float, dot: Float, far: Float,
                           inner: Float, mid: Float, scaleX: Float, qs: Float, t: Float): Matrix {
    val p = pointOffset(sx, ring, dot, far, inner, mid, angle, qs, t)
    return Matrix().apply {
        translate(p.x, p.y)
        scale(scaleX, 1f)
    }
}

/**
 * Cycles by i % 3: 0 uses palette colours 2 and 4, 1 uses fixed diya colours 1 and 3, and 2 uses
 * palette colours 3 and 4. A negative i gives a negative remainder and falls to the else branch.
 */
private fun pickColors(i: Int, p: Palette): List<Color> = when (i % 3) {
    0 -> listOf(p.color(2), p.color(4))
    1 -> listOf(Palette.diya.color(1), Palette.diya.color(3))
    else -> listOf(p.color(3), p.color(4))
}
