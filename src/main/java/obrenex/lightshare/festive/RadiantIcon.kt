/*
 * Draws a seven-tier, six-sided figure that turns about its vertical axis and is seen slightly
 * from above. rayPoint projects each tier radius at a given angle, and rayQuad joins two tiers
 * across a sector into a quad. A shoelace test over every quad decides which band segments get
 * drawn. The segments are then painted in a fixed order: outline hull, middle faces, bands 1 and
 * 4, seams, scalloped cuffs, top cap, rim and dot strokes, and last the flower stamps. The face
 * pass fills `silhouettes` before the stamp loop reads it, and whiteMask stops after the outline
 * fill.
 */
package obrenex.lightshare.festive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.lerp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/** Tiers of the shape: (height, radius), both in units of the scale. */
private val rays = listOf(
    Tier(0.02f, 0.20f), Tier(0.13f, 0.20f), Tier(0.31f, 0.50f), Tier(0.62f, 0.515f),
    Tier(0.93f, 0.50f), Tier(1.11f, 0.20f), Tier(1.22f, 0.20f),
)

/** A tier of the shape at height [yPos] with [radius]. */
private class Tier(val yPos: Float, val radius: Float)

/** A cuff on band [ring] whose scallops reach into band [neighbour]: flat at [base], raised to [lifted]. */
private data class Cuff(val ring: Int, val neighbour: Int, val base: Float, val lifted: Float)

/**
 * Holds the colour spec and drawRadiant; drawRadiant is a DrawScope extension, so it runs inside a
 * draw block.
 */
object RadiantIcon {
/** Spec of the mark; the lambda picks the colour stops for entry [i] from a palette. */
val rayStyle = PetalSpec(1.18f, 0.17f, 14, 0.82f, 0.042f) { i, palette ->
    when (i % 4) {
        // The stop lists repeat every four entries by i % 4, so entries 0, 4, 8 and 12 share this
        // list; only the last case gives five stops.
        0 -> listOf(palette.colorAt(2), palette.colorAt(0), palette.colorAt(3), palette.colorAt(5))
        1 -> listOf(palette.colorAt(3), palette.colorAt(1), palette.colorAt(0), palette.colorAt(4))
        2 -> listOf(palette.colorAt(0), palette.colorAt(2), palette.colorAt(4), palette.colorAt(5))
        else -> listOf(
            palette.colorAt(2), palette.colorAt(4), palette.colorAt(1),
            palette.colorAt(0), palette.colorAt(4),
        )
    }
}

/**
 * Draws the mark at [scale], turned by [rotation] about its vertical axis.
 * With [whiteMask] only the filled black silhouette is drawn.
 */
fun DrawScope.drawRadiant(
    scale: Float, palette: Palette, rotation: Double, whiteMask: Boolean,
) {
    val kink = PI * 2 / 6
    val positions = rays
    // Every stroke width below scales from this; the floor applies when scale is below about 23.3,
    // e.g. scale 20 gives 0.6, raised to 0.7, while scale 40 gives 1.2.
    val accentStroke = max(0.7f, scale * 0.03f)
    // Above this scale the cuffs get two scallops instead of one, the flower gets 8 lobes instead
    // of 6, and bands 1 and 4 get dots.
    val showDots = scale > 34f
    // Edge angles of the six sectors.
    val thetas = (0..6).map { rotation + (it - 0.5) * (PI / 3) }
    // Point on tier [outer] at angle [theta].
    fun atUnit(outer: Int, theta: Double): Offset =
        rayPoint(positions, scale, 0.12f, outer, theta, 1f)

    // Outline: for each band of tiers, the convex hull (monotone chain) of
    // its points on every sector edge.
    val loop = Path()
    // The bands share tiers 1 and 5; one hull over all seven tiers would cut straight from tier 0
    // to tier 2 past the narrow tier 1, so each band is hulled on its own.
    for (band in listOf(0..1, 1..5, 5..6)) {
        // This gives 12 points for a two-tier band and 30 for band 1..5, sorted by x and then y,
        // as the monotone chain needs.
        val pts = band.flatMap { outer -> (0 until 6).map { j -> atUnit(outer, thetas[j]) } }
            .sortedWith { a, b -> if (a.x == b.x) a.y.compareTo(b.y) else a.x.compareTo(b.x) }
        fun cross(o: Offset, a: Offset, b: Offset) =
            (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x)
        val lower = ArrayList<Offset>()
        val upper = ArrayList<Offset>()
        for (p in pts) {
            // Points are popped while the cross product is zero or negative, which also drops
            // collinear points, so only corners stay.
            while (lower.size >= 2 && cross(lower[lower.size - 2], lower[lower.size - 1], p) <= 0f)
                lower.removeAt(lower.size - 1)
            lower.add(p)
        }
        for (p in pts.asReversed()) {
            while (upper.size >= 2 && cross(upper[upper.size - 2], upper[upper.size - 1], p) <= 0f)
                upper.removeAt(upper.size - 1)
            upper.add(p)
        }
        // Each chain ends on the other chain's first point, so both last points are dropped to
        // avoid duplicate corners.
        loop.addPath(polylinePath(lower.dropLast(1) + upper.dropLast(1)))
    }

    // The mask fills only the union of the three hulls; none of the shading or stamps below run.
    if (whiteMask) {
        drawPath(loop, Color.Black)
        return
    }
    drawPath(
        loop, Color.White.copy(0.95f),
        style = Stroke(accentStroke * 1.25f, join = StrokeJoin.Round),
    )

    // Corners run tier outer at aTheta, tier outer+1 at aTheta, tier outer+1 at bTheta, tier outer
    // at bTheta; the shoelace sign and interpolateQuad both depend on this order.
    fun rayQuad(outer: Int, aTheta: Double, bTheta: Double): List<Offset> =
        listOf(atUnit(outer, aTheta), atUnit(outer + 1, aTheta), atUnit(outer + 1, bTheta), atUnit(outer, bTheta))
    // Whether each band segment faces the viewer (negative signed area).
    val segmentCw = (0 until positions.size - 1).map { outer ->
        (0 until 6).map { j ->
            val quad = rayQuad(outer, thetas[j], thetas[j + 1])
            // The shoelace sum gives twice the signed area; a segment seen edge-on sums to zero
            // and counts as not facing.
            var area = 0f
            for (k in quad.indices) {
                val a = quad[k]
                val b = quad[(k + 1) % quad.size]
                area += a.x * b.y - b.x * a.y
            }
            area < 0f
        }
    }

    // cos 30° ≈ 0.866 shortens the radius so the point at a sector's centre angle lands on the
    // midpoint of the chord between its two edge points, the middle of the tier 3 face.
    val overstart = cos(PI / 3 / 2).toFloat()
    // Per-sector shading amount, strongest away from the light.
    val litMix = (0 until 6).map { j ->
        min(1.0, max(0.0, 1.0 - cos(rotation + j * (PI / 3) + 0.3))).toFloat()
    }

    val seams = Path()
    val fineSeams = Path()
    val rims = Path()
    val dots = Path()
    val silhouettes = ArrayList<PathStops>()
    // Each pass draws sector i's middle face and its bands 1 and 4, and records a flower placement
    // when the face is turned far enough forward.
    for (i in 0 until 6) {
        val th = rotation + i * (PI / 3)
        val cur = rayPoint(positions, scale, 0.12f, 3, th, overstart)
        if (segmentCw[2][i] || segmentCw[3][i]) {
            // When bands 2 and 3 both face, one six-point polygon over tiers 2 to 4 takes a single
            // gradient; otherwise only the facing quad is filled.
            val poly = if (segmentCw[2][i] && segmentCw[3][i]) {
                polylinePath(
                    listOf(2, 3, 4).map { atUnit(it, thetas[i]) } +
                        listOf(4, 3, 2).map { atUnit(it, thetas[i + 1]) }
                )
            } else {
                val outer = if (segmentCw[2][i]) 2 else 3
                polylinePath(rayQuad(outer, thetas[i], thetas[i + 1]))
            }
            // For example, with rotation 0, sector 0 has litMix 1 - cos 0.3 ≈ 0.045, nearly
            // colorAt(0), and sector 3 gives about 1.96, clamped to 1.
            val lit = lerp(palette.colorAt(0), palette.colorAt(2), litMix[i])
            val outerEnd = lerp(palette.colorAt(2), palette.colorAt(4), litMix[i])
            val stops = arrayOf(
                0.3f to lit,
                0.62f to lerp(lit, outerEnd, 0.4f),
                1f to outerEnd,
            )
            drawPath(poly, radialGradient(stops, cur, 0.42f * scale))
            val spin = cos(th)
            // Alpha ramps from 0 at cos 0.15 to 1 at cos 0.5; cos 0.325 gives 0.5.
            if (spin > 0.15) {
                // Flattens the hub onto the facing segment and moves it there.
                val placement = Matrix()
                // Compose maps x' = v0·x + v4·y + v12 and y' = v1·x + v5·y + v13, so this identity
                // matrix becomes one that narrows x by cos th, shears y by 0.12·sin th to follow
                // rayPoint's tilt, and moves the origin to cur.
                placement.values[0] = spin.toFloat()
                placement.values[1] = 0.12f * sin(th).toFloat()
                placement.values[12] = cur.x
                placement.values[13] = cur.y
                silhouettes += PathStops(
                    poly,
                    placement,
                    min(1.0, (spin - 0.15) / 0.35).toFloat(),
                )
            }
        }
        // The second value is the gradient centre's s: band 1 centres on its tier 2 edge and band
        // 4 on its tier 4 edge, both beside the middle bands.
        for ((outer, spin) in listOf(1 to 1f, 4 to 0f)) {
            if (!segmentCw[outer][i]) continue
            val quad = rayQuad(outer, thetas[i], thetas[i + 1])
            val segmentPath = polylinePath(quad)
            val segmentShade = listOf(
                lerp(palette.colorAt(1), palette.colorAt(3), litMix[i]),
                lerp(palette.colorAt(4), palette.colorAt(5), litMix[i] * 0.6f),
            )
            drawPath(
                segmentPath,
                radialGradient(segmentShade, interpolateQuad(quad, 0.5f, spin), 0.3f * scale),
            )
            // Dots sit at s 0.7 or 0.3, nearer the middle bands, narrowed by cos th with a floor
            // of 0.3.
            if (showDots) dots.addPath(
                circlePath(
                    interpolateQuad(quad, 0.5f, if (outer == 1) 0.7f else 0.3f),
                    0.022f * scale, max(0.3, cos(th)).toFloat(),
                )
            )
        }
    }
    // Vertical seams on the sector edges next to a visible segment.
    for (i in 0 until 6) {
        // Edge i borders sectors i and i-1, and (i + 5) % 6 wraps edge 0 to sector 5; thetas[0]
        // and thetas[6] differ by a full turn.
        val outers = (1..4).filter { seg -> segmentCw[seg][i] || segmentCw[seg][(i + 6 - 1) % 6] }
        for (o in outers) {
            when (o) {
                // Edges of bands 2 and 3 go into the bolder seam path; those of bands 1 and 4 go
                // into the fine one.
                2, 3 -> {
                    seams.moveTo(atUnit(o, thetas[i]))
                    seams.lineTo(atUnit(o + 1, thetas[i]))
                }
                else -> {
                    fineSeams.moveTo(atUnit(o, thetas[i]))
                    fineSeams.lineTo(atUnit(o + 1, thetas[i]))
                }
            }
        }
    }
    // Horizontal seams along tiers 2 and 4.
    for (i in 0 until 6) {
        // Tier seg lies between bands seg-1 and seg, so its edge is drawn when either band faces.
        val outers = listOf(2, 4).filter { seg -> segmentCw[seg - 1][i] || segmentCw[seg][i] }
        for (o in outers) {
            fineSeams.moveTo(atUnit(o, thetas[i]))
            fineSeams.lineTo(atUnit(o, thetas[i + 1]))
        }
    }
    // Fine seams are stroked first, so the bolder seams lie on top where they meet.
    drawPath(
        fineSeams, Color.White.copy(0.55f),
        style = Stroke(accentStroke * 0.4f, cap = StrokeCap.Round),
    )
    drawPath(
        seams, Color.White.copy(0.9f),
        style = Stroke(accentStroke * 0.6f, cap = StrokeCap.Round),
    )

    // Scalloped cuffs on the bottom and top bands.
    val notches = if (showDots) 2 else 1
    for (i in 0 until 6) {
        val squeeze = max(0.3, cos(rotation + i * (PI / 3))).toFloat()
        // Band 0 scallops into band 1 from tier 1 (s 0) up to s 0.3; band 5 scallops into band 4
        // from tier 5 (s 1) down to s 0.7.
        val cuffs = listOf(Cuff(0, 1, 0f, 0.3f), Cuff(5, 4, 1f, 0.7f)).filter { segmentCw[it.ring][i] }
        for ((ring, neighbour, base, lifted) in cuffs) {
            val quad = rayQuad(ring, thetas[i], thetas[i + 1])
            val neighbourQuad = rayQuad(neighbour, thetas[i], thetas[i + 1])
            val edge = if (ring == 0) listOf(quad[0], quad[3]) else listOf(quad[2], quad[1])
            val shape = Path()
            // The outline runs along the rim tier, down to the inner tier at the side where the
            // rim line ended, scallops back, and close() returns to the start.
            shape.moveTo(edge[1])
            shape.lineTo(edge[0])
            // With two notches the steps are 0, 0.5 and 1; band 5 reverses them because its rim
            // line ends at t 1.
            val steps = (0..notches).map { it.toFloat() / notches }
            val order = if (ring == 0) steps else steps.reversed()
            // If the neighbour band is not drawn, the controls stay on the base tier and the edge
            // comes out flat.
            val peak = if (segmentCw[neighbour][i]) lifted else base
            shape.lineTo(interpolateQuad(neighbourQuad, order[0], base))
            for ((from, to) in order.zip(order.drop(1))) {
                // Each scallop runs from `from` to `to`, with controls 10% in from each end at
                // peak height; the helper takes the end point first.
                shape.cubicTo(
                    interpolateQuad(neighbourQuad, to, base),
                    interpolateQuad(neighbourQuad, from + (to - from) * 0.1f, peak),
                    interpolateQuad(neighbourQuad, to - (to - from) * 0.1f, peak),
                )
            }
            shape.close()
            val shade = listOf(
                lerp(palette.colorAt(3), palette.colorAt(4), litMix[i]),
                lerp(palette.colorAt(4), palette.colorAt(5), litMix[i]),
            )
            // For both cuffs, the gradient runs from the inner tier toward the rim.
            drawPath(
                shape,
                linearGradient(
                    shade,
                    interpolateQuad(quad, 0.5f, if (ring == 0) 1f else 0f),
                    interpolateQuad(quad, 0.5f, if (ring == 0) 0f else 1f),
                ),
            )
            rims.addPath(shape)
            // Dot centres sit at t 0.25 and 0.75, or 0.5 with one notch, on the inner side of the
            // cuff; unlike the band dots, they are added at every scale.
            for (k in 0 until notches) {
                dots.addPath(
                    circlePath(
                        interpolateQuad(quad, (k + 0.5f) / notches, if (ring == 0) 0.62f else 0.38f),
                        0.026f * scale, squeeze,
                    )
                )
            }
        }
    }
    // Top cap: the ring of points on the last tier.
    run {
        // The hexagon on the last tier is filled with no facing test.
        val tailPts = (0 until 6).map { atUnit(positions.size - 1, thetas[it]) }
        val tail = polylinePath(tailPts)
        val inner = positions[positions.size - 1]
        val grow = listOf(Palette.neutral.colorAt(1), palette.colorAt(4))
        // 0.12 matches rayPoint's tilt, so the gradient spans from the ring's centre height to its
        // lowest point; for scale 40 that is y 48.8 to 49.76.
        drawPath(
            tail,
            linearGradient(
                grow,
                Offset(0f, inner.yPos * scale),
                Offset(0f, (inner.yPos + 0.12f * inner.radius) * scale),
            ),
        )
        rims.addPath(tail)
    }
    drawPath(
        rims, Color.White.copy(0.95f),
        style = Stroke(accentStroke * 0.55f, join = StrokeJoin.Round),
    )
    drawPath(dots, Palette.neutral.colorAt(0))

    // Flower of bent lobes around the origin, stamped onto facing segments below.
    val heel = 0.215f * scale
    val lobes = if (showDots) 8 else 6
    val module = Path()
    for (lobe in 0 until lobes) {
        // Lobes are evenly spaced around the origin, all offset by -0.35 rad.
        val spin = PI * (2 * lobe) / lobes - 0.35
        val origin = PetalRenderer.originRotation(spin)
        val barrel = heel * 0.32f
        val wing = heel * (if (showDots) 0.3f else 0.36f)
        val r1 = heel
        val r0 = heel * 0.24f
        val dr = r1 - r0
        // Bends y by a parabola in x, then rotates into place.
        fun at(x: Float, y: Float): Offset {
            // t is 0 at r0 and 1 at r1, so the bend is 0 at the root and equals barrel at the tip.
            val t = (x - r0) / dr
            return origin(x, y + barrel * t * t)
        }
        val lobePath = Path()
        lobePath.moveTo(at(r0, 0f))
        // This curve runs from the root to the tip on the negative-y side; the next one returns on
        // the positive side.
        lobePath.cubicTo(at(r1, 0f), at(r0 + dr * 0.45f, -wing * 0.35f), at(r1 + dr * 0.08f, -wing * 1.45f))
        lobePath.cubicTo(at(r0, 0f), at(r1 + dr * 0.08f, wing * 1.45f), at(r0 + dr * 0.45f, wing * 0.35f))
        lobePath.close()
        module.addPath(lobePath)
    }
    // The hub radius of 0.26·heel is just past r0 = 0.24·heel, so the hub covers every lobe root.
    val hub = Path().apply { addOval(Rect(-heel * 0.26f, -heel * 0.26f, heel * 0.26f, heel * 0.26f)) }

    for (s in silhouettes) {
        // The stamp is clipped to the face polygon it was placed on.
        clipPath(s.path, ClipOp.Intersect) {
            // Path.transform changes the path in place, so module and hub are copied into new
            // paths for each stamp.
            val lobesPath = Path().apply {
                addPath(module)
                transform(s.data)
            }
            val hubPath = Path().apply {
                addPath(hub)
                transform(s.data)
            }
            // The matrix translation is the face centre cur, used as the gradient centre.
            val o = Offset(s.data.values[12], s.data.values[13])
            drawPath(
                lobesPath,
                radialGradient(listOf(palette.colorAt(3), palette.colorAt(5)), o, heel),
                alpha = s.alpha,
            )
            drawPath(
                lobesPath, Color.White.copy(0.95f), alpha = s.alpha,
                style = Stroke(accentStroke * 0.55f, join = StrokeJoin.Round),
            )
            drawPath(
                hubPath,
                radialGradient(listOf(Palette.neutral.colorAt(0), Palette.neutral.colorAt(2)), o, heel * 0.26f),
                alpha = s.alpha,
            )
            drawPath(hubPath, Color.White.copy(0.95f), alpha = s.alpha, style = Stroke(accentStroke * 0.5f))
        }
    }
}
}

private fun Path.moveTo(point: Offset) {
    moveTo(point.x, point.y)
}

private fun Path.lineTo(point: Offset) {
    lineTo(point.x, point.y)
}

/** Cubic curve to [end] through [control1] and [control2]. */
private fun Path.cubicTo(end: Offset, control1: Offset, control2: Offset) {
    // The helper takes the end point first and passes it last, after both controls, as the Compose
    // call expects.
    cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y)
}

/** Point on tier [tier] at [angle], seen slightly from above. */
private fun rayPoint(
    tiers: List<Tier>, scale: Float, tilt: Float, tier: Int, angle: Double, squeeze: Float,
): Offset {
    // For example, tier 3 at scale 40, angle 0 and squeeze 1 gives r = 20.6, x = 0 and y = 24.8 -
    // 2.472 = 22.328; at angle π, y is 27.272.
    val r = tiers[tier].radius * squeeze * scale
    val x = r * sin(angle).toFloat()
    val y = tiers[tier].yPos * scale - tilt * r * cos(angle).toFloat()
    return Offset(x, y)
}

/** Bilinear point in [quad]: [t] along the tier edges, [s] across from the first edge to the second. */
private fun interpolateQuad(quad: List<Offset>, t: Float, s: Float): Offset {
    // a lies on the first tier edge and b on the second, both at fraction t; s then blends from a
    // to b, so (0.5, 0) is the midpoint of the first edge.
    val a = Offset(
        quad[0].x + (quad[3].x - quad[0].x) * t,
        quad[0].y + (quad[3].y - quad[0].y) * t,
    )
    val b = Offset(
        quad[1].x + (quad[2].x - quad[1].x) * t,
        quad[1].y + (quad[2].y - quad[1].y) * t,
    )
    return Offset(a.x + (b.x - a.x) * s, a.y + (b.y - a.y) * s)
}

/** Ellipse at [center], [radius] high and [radius] * [squeeze] wide. */
private fun circlePath(center: Offset, radius: Float, squeeze: Float): Path =
    Path().apply {
        // The half-width is radius·squeeze and the half-height is radius.
        addOval(
            Rect(
                center.x - radius * squeeze, center.y - radius,
                center.x + radius * squeeze, center.y + radius,
            )
        )
    }
