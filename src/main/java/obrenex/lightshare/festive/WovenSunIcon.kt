/*
 * Draws an animated barrel-shaped body into a Compose DrawScope around its origin, and wraps it in
 * turning strips, beads and petal rosettes capped by bands and a pin. drawSun builds the
 * silhouette and caps from rayPoint. It then paints a glow, a gradient fill, the body-clipped
 * decorations, an outline, the bands and the pin in that order, each layer over the earlier ones.
 * The decorations imitate a rotating cylinder: each element has an angle advanced by time, sin of
 * that angle sets its horizontal position, and cos sets its visibility and horizontal squash.
 * arcPath cuts each strip down to the angles facing the viewer, and ringPath merges eight such
 * strips into one path.
 */
package obrenex.lightshare.festive

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.withTransform
import kotlin.math.IEEErem
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * drawSun keeps no state between calls; every path is rebuilt from its arguments each time.
 */
object WovenSunIcon {
    /**
     * x = 0 is the axis of symmetry and y grows downward from the top band at bandY. r scales
     * every size, and time drives both the pulse and the rotation. frozen raises the glow alphas
     * and changes the fill's centre colour. outlineOnly fills plain black shapes and returns
     * early.
     */
    fun drawSun(
        scope: DrawScope, r: Float, palette: Palette, time: Double,
        frozen: Boolean, outlineOnly: Boolean,
    ) {
        // The stroke scales with r but has a floor: r = 20 would give 0.52, so 0.7 is used.
        val stroke = max(0.7f, r * 0.026f)
        // Gentle ray pulsing.
        val pulse = 0.8 + 0.2 * cos(time)
        // pulse ranges from 0.6 to 1.0, so rayLimit swings between 0.94r and r; at time = 0 it
        // equals r.
        val rayLimit = r * (0.85f + 0.15f * pulse.toFloat())
        val bandY = r * 0.05f
        val bandH = r * 0.125f
        // The bands span 0.74·rayLimit, wider than the body's ends (0.7·rayLimit, since throb is
        // 0.35 there), so they overhang the rim slightly.
        val bandHalf = rayLimit * 0.37f
        // The body begins just under the top band and runs rayLen downward to where the bottom
        // band starts.
        val rayAnchor = bandY + bandH
        val rayLen = r * 0.76f

        // 25 points run down the left edge (angle −π/2 gives negative x) and 25 run back up the
        // right edge, tracing a barrel whose half-width is rayLimit·throb(t), widest at
        // 0.5·rayLimit at mid-height.
        val body = polylinePath(
            (0..24).map { rayPoint(rayLimit, rayAnchor, rayLen, it / 24.0, -PI / 2) } +
                (24 downTo 0).map { rayPoint(rayLimit, rayAnchor, rayLen, it / 24.0, PI / 2) }
        )
        val topBand = Path().apply {
            addRoundRect(RoundRect(Rect(-bandHalf, bandY, bandHalf, bandY + bandH), CornerRadius(stroke, stroke)))
        }
        val bottomBand = Path().apply {
            addRoundRect(
                RoundRect(
                    Rect(-bandHalf, rayAnchor + rayLen, bandHalf, rayAnchor + rayLen + bandH),
                    CornerRadius(stroke, stroke)
                )
            )
        }
        val pinR = r * 0.050f
        val pin = Path().apply {
            // The circle spans bandY − 1.2·pinR to bandY + 0.8·pinR, so a fifth of it overlaps the
            // top band.
            addOval(Rect(-pinR, bandY - pinR * 1.2f, pinR, bandY - pinR * 1.2f + pinR * 2f))
        }

        // Outline mode fills the four shapes in solid black and skips every gradient, stroke and
        // animated layer.
        if (outlineOnly) {
            for (path in listOf(body, topBand, bottomBand, pin)) {
                scope.drawPath(path, Color.Black)
            }
            return
        }

        // Shared centre of the glow and the fill, 45% of the way down the body.
        val center = Offset(0f, rayAnchor + rayLen * 0.45f)

        // Warm glow behind the body, squashed vertically.
        scope.withTransform({ translate(top = center.y); scale(1f, 0.85f, pivot = Offset.Zero) }) {
            // The transform puts the origin at center and squashes y to 85%, so this circle
            // renders as an ellipse with half-axes r and 0.85r.
            val orb = circlePath(Offset.Zero, r)
            val stops = arrayOf(
                0.45f to Palette.diya[2].copy(alpha = if (frozen) 0.36f else 0.16f),
                0.72f to Palette.diya[3].copy(alpha = if (frozen) 0.10f else 0.04f),
                1.0f to Palette.diya[3].copy(alpha = 0f),
            )
            drawPath(orb, radialGradient(stops, Offset.Zero, r))
        }

        // Fill the body with a radial gradient.
        val baseStops = arrayOf(
            0f to (if (frozen) Palette.diya[0] else palette[0]),
            0.3f to palette[0],
            0.6f to palette[1],
            0.85f to palette[2],
            1f to palette[3],
        )
        scope.drawPath(
            body,
            radialGradient(
                colorStops = baseStops,
                center = center,
                radius = r * 0.62f,
            )
        )

        // mask refers to the same Path object as body.
        val mask = body

        // Eight positions per turn, 45° apart. Beads and notches use half-step offsets, so they
        // fall between the petals.
        val step = 2 * PI / 8
        val spineColor = Palette.diya[2]
        val accentColor = Palette.diya[4]

        // Everything in this block is clipped to the body.
        scope.clipPath(mask, ClipOp.Intersect) {
            // Blurred glow under the rays, fading in between r = 45 and r = 75.
            val bloom = if (r > 45f) min(1f, (r - 45f) / 30f) else 0f
            // For example, r = 60 gives bloom 0.5 and alpha 0.12 (0.15 when frozen); r ≥ 75 gives
            // full strength.
            if (bloom > 0f) {
                // The glow uses mirrored rings in both winding directions, merged into one path
                // before blurring.
                val bloomGlow = ringPath(time, rayLimit, rayAnchor, rayLen, PI / 2, true)
                bloomGlow.addPath(ringPath(time, rayLimit, rayAnchor, rayLen, -PI / 2, true))
                drawBlurredPath(
                    bloomGlow,
                    SolidColor(palette[3]),
                    0.03f * r,
                    bloom * (if (frozen) 0.30f else 0.24f)
                )
            }
            // The two rings wind in opposite directions: width −π/2 tints its middle with
            // palette[4] and +π/2 with palette[3]. The second ring paints over the first where
            // they cross.
            for ((width, outerLine) in listOf(-PI / 2 to 4, PI / 2 to 3)) {
                val ring = ringPath(time, rayLimit, rayAnchor, rayLen, width, false)
                scope.drawPath(
                    ring, linearGradient(
                        listOf(palette[5], palette[outerLine], palette[5]),
                        Offset(-rayLimit * 0.5f, 0f),
                        Offset(rayLimit * 0.5f, 0f),
                    )
                )
                scope.drawPath(
                    ring,
                    Color.White.copy(alpha = 0.9f),
                    style = Stroke(width = stroke * 0.45f, join = StrokeJoin.Round)
                )
            }

            // Beads along the rays, only on the side facing the viewer.
            val beads = Path()
            for (bt in listOf(0.25, 0.75)) {
                for (k in 0 until 8) {
                    val beadA = time + (k + 0.5) * step
                    val x = cos(beadA).toFloat()
                    // cos is how directly the bead faces the viewer. At 0.05 or below the bead is
                    // behind or edge-on and is skipped; otherwise cos narrows the oval to
                    // foreshorten it.
                    if (x <= 0.05f) continue
                    // With x = 0.5, the oval's half-height is 0.036r and its half-width is 0.018r.
                    beads.addOval(rectAround(rayPoint(rayLimit, rayAnchor, rayLen, bt, beadA), r * 0.036f, x))
                }
            }
            // All beads share one path, so they are filled and stroked in two calls.
            scope.drawPath(beads, spineColor)
            scope.drawPath(
                beads,
                Color.White.copy(alpha = 0.95f),
                style = Stroke(width = stroke * 0.4f)
            )

            // Round petal centers with outlines.
            val blooming = r > 60f
            val nucleus = Path()
            val hub = Path()
            val emberMarks = Path()
            for (k in 0 until 8) {
                // Petals sit on whole steps at mid-length (t = 0.5), between the bead columns.
                val petalA = time + k * step
                val x = cos(petalA).toFloat()
                if (x <= 0.05f) continue
                val c = rayPoint(rayLimit, rayAnchor, rayLen, 0.50, petalA)
                val petalR = 0.09f * r
                val petal = Path().apply { addOval(rectAround(c, petalR, x)) }
                val petalStops = listOf(Palette.diya[1], spineColor, accentColor)
                scope.drawPath(
                    petal,
                    radialGradient(petalStops, c, petalR),
                )
                scope.drawPath(
                    petal,
                    Color.White.copy(alpha = 0.95f),
                    style = Stroke(width = stroke * 0.55f)
                )

                nucleus.addOval(rectAround(c, petalR * 0.52f, x))
                hub.addOval(rectAround(c, petalR * 0.22f, x))
                if (blooming) {
                    // Eight dots on a circle of radius 0.77·petalR. The x offset is scaled by the
                    // petal's facing factor, so the ring foreshortens with the petal.
                    for (inner in 0 until 8) {
                        val iA = inner * PI / 4
                        emberMarks.addOval(
                            rectAround(
                                Offset(
                                    c.x + petalR * 0.77f * cos(iA).toFloat() * x,
                                    c.y + petalR * 0.77f * sin(iA).toFloat()
                                ),
                                petalR * 0.075f,
                                x
                            )
                        )
                    }
                }
            }
            // Nuclei and hubs are collected during the loop and drawn afterwards, so they lie
            // above every petal, not only their own.
            scope.drawPath(nucleus, palette[5])
            scope.drawPath(
                nucleus,
                Color.White.copy(alpha = 0.9f),
                style = Stroke(width = stroke * 0.4f)
            )
            scope.drawPath(hub, Palette.diya[1])
            if (blooming) scope.drawPath(emberMarks, Color.White.copy(alpha = 0.95f))

        }

        // Crisp outline of the body, drawn outside the clip.
        scope.drawPath(
            body,
            Color.White.copy(alpha = 0.95f),
            style = Stroke(width = stroke, join = StrokeJoin.Round)
        )

        // Top and bottom bands
        for ((band, by) in listOf(topBand to bandY, bottomBand to rayAnchor + rayLen)) {
            scope.drawPath(
                band, linearGradient(
                    listOf(palette[5], palette[4], palette[5]),
                    Offset(-bandHalf, 0f),
                    Offset(bandHalf, 0f),
                )
            )
            // Each crossbar is 0.17·bandH thick and inset half a bar from an edge: the first spans
            // by + 0.085·bandH to by + 0.255·bandH, and the second mirrors it from the band's
            // bottom.
            val bar = bandH * 0.17f
            val bars = Path().apply {
                addRect(Rect(-bandHalf, by + bar * 0.5f, bandHalf, by + bar * 0.5f + bar))
                addRect(
                    Rect(
                        -bandHalf,
                        by + bandH - bar * 1.5f,
                        bandHalf,
                        by + bandH - bar * 1.5f + bar
                    )
                )
            }
            scope.drawPath(bars, spineColor)  // crossbars

            val notches = Path()
            // Sixteen slots, twice the ray count. x = bandHalf·sin(angle), so the notches slide
            // across the band as time advances and drop out around the back.
            val bandSlots = 16
            for (k in 0 until bandSlots) {
                val angle = time + (k + 0.5) * 2 * PI / bandSlots
                val x = cos(angle).toFloat()
                if (x <= 0.05f) continue
                notches.addOval(
                    rectAround(
                        Offset(bandHalf * sin(angle).toFloat(), by + bandH / 2f),
                        r * 0.024f,
                        x
                    )
                )
            }
            scope.drawPath(notches, Color.White.copy(alpha = 0.95f))
            scope.drawPath(
                band,
                Color.White.copy(alpha = 0.95f),
                style = Stroke(width = stroke, join = StrokeJoin.Round)
            )
        }

        // Center pin
        scope.drawPath(
            pin,
            radialGradient(
                listOf(Palette.diya[1], Palette.diya[3]),
                Offset(0f, bandY - pinR * 0.6f),
                pinR
            )
        )
        // The gradient centre (bandY − 0.6·pinR) sits above the circle's centre (bandY −
        // 0.2·pinR), so the first colour gathers toward the top before the white rim goes on.
        scope.drawPath(
            pin,
            Color.White.copy(alpha = 0.95f),
            style = Stroke(width = stroke * 0.6f)
        )
    }

    /**
     * Colour picker given to PetalSpec: even pairIndex values take palette[3] and palette[5] from
     * the supplied palette, and odd ones take fixed diya colours, so neighbouring pairs alternate.
     */
    val defaultSpec = PetalSpec(0.99f, 0.27f, 7, 1.1f, 0.062f) { pairIndex, palette ->
        if (pairIndex % 2 == 0) {
            listOf(palette[3], palette[5])
        } else {
            listOf(Palette.diya[1], Palette.diya[3])
        }
    }

    /** Width profile of a ray along its length [time] (0 = foot, 1 = tip). */
    private fun throb(time: Double): Double = 0.35 + 0.15 * sin(time * PI)

    /**
     * Point at fraction [t] along a ray seen at [angle]: the horizontal offset follows
     * the width profile and sin([angle]), the height runs from [bandTop] to [bandTop] + [rayLen].
     */
    private fun rayPoint(
        rayMax: Float,
        bandTop: Float,
        rayLen: Float,
        t: Double,
        angle: Double,
    ): Offset {
        // throb is 0.35 at t = 0 and t = 1 and 0.5 at t = 0.5. With rayMax = 100 and angle π/2,
        // the point lies at x = 35 at the foot and x = 50 at mid-length; angle 0 puts it on the
        // axis.
        return Offset(rayMax * throb(t).toFloat() * sin(angle).toFloat(), bandTop + rayLen * t.toFloat())
    }

    /** Bounds of an oval around [center], squeezed horizontally by [xScale]. */
    private fun rectAround(center: Offset, halfHeight: Float, xScale: Float) = Rect(
        center.x - halfHeight * xScale, center.y - halfHeight,
        center.x + halfHeight * xScale, center.y + halfHeight,
    )

    /**
     * Strip of one ray winding around the body at [phase], limited to the part
     * that faces the viewer; null when none of it is visible.
     */
    private fun arcPath(
        rayMax: Float,
        bandTop: Float,
        rayLen: Float,
        phase: Double,
        width: Double,
        reflect: Boolean,
    ): Path? {
        // Mirrored rays are shifted by half a turn.
        val raw = if (reflect) phase - PI else phase
        // IEEErem returns a value in [−π, π], and the next line moves −π to π, so spine lies in
        // (−π, π] and is the strip's angle at mid-length.
        var spine = raw.IEEErem(2 * PI)
        if (spine <= -PI) spine += 2 * PI
        // The strip's angle is spine + width·(t − 0.5), so tLo and tHi are the t values where it
        // reaches the lower and upper constant bounds. The min/max below orders them because width
        // can be negative.
        val tLo = 0.5 + (-1.7707963267948965 - spine) / width
        val tHi = 0.5 + (1.7707963267948965 - spine) / width
        val start = max(0.0, min(tLo, tHi))
        val end = min(1.0, max(tLo, tHi))
        // With width = π/2, spine = 0 gives tLo ≈ −0.63 and tHi ≈ 1.63, clamped to the whole
        // strip. spine = π gives end ≈ −0.37, which is below start = 0, so the result is null.
        if (end <= start) return null
        val steps = 10
        val inner = mutableListOf<Offset>()
        val outer = mutableListOf<Offset>()
        for (i in 0..steps) {
            // The 11 samples cover only the visible span, so a partly hidden strip keeps its full
            // resolution.
            val t = start + (end - start) * i / steps
            val center = spine + width * (t - 0.5)
            // Constant visual thickness: the half-angle grows where the profile narrows.
            // Clamped to the visible half of the body.
            val half = 0.048 / throb(t)
            // Clamping to ±π/2, where sin is ±1, pins out-of-range samples to the silhouette edge
            // instead of letting them fold back. half is 0.096 at t = 0.5 and about 0.137 at the
            // ends. Near angle 0 the strip's width is about 2·rayMax·throb·half = 0.096·rayMax
            // either way.
            var a = rayPoint(rayMax, bandTop, rayLen, t, max(-PI / 2, min(PI / 2, center - half)))
            var b = rayPoint(rayMax, bandTop, rayLen, t, max(-PI / 2, min(PI / 2, center + half)))
            if (reflect) {
                // Mirroring x after sampling makes reflected strips wind the opposite way on
                // screen.
                a = Offset(-a.x, a.y); b = Offset(-b.x, b.y)
            }
            inner += a
            outer += b
        }
        // The inner edge runs forward and the outer edge runs back, so the points trace the
        // strip's outline once.
        return polylinePath(inner + outer.reversed())
    }

    /** All eight rays of one ring, combined into one path. */
    private fun ringPath(
        time: Double,
        rayMax: Float,
        bandTop: Float,
        rayLen: Float,
        width: Double,
        reflect: Boolean,
    ): Path = Path().apply {
        // Each strip's phase advances with time, so the ring rotates; strips with no visible part
        // return null and add nothing.
        val step = 2 * PI / 8
        for (k in 0 until 8) {
            arcPath(rayMax, bandTop, rayLen, time + k * step, width, reflect)
                ?.let { addPath(it) }
        }
    }
}
