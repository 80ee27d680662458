package obrenex.lightshare.festive

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * The rangoli ornament drawn on a square canvas in density-independent units and hidden from
 * accessibility. [angle] and [offset] are read on every draw, so live values animate it.
 */
@Composable
fun PowderRangoliView(
    modifier: Modifier = Modifier,
    spec: CollarSpec = CollarSpec.default,
    palette: Palette = Palette.marigold,
    angle: () -> Double = { 1.0 },
    flip: Boolean = true,
    offset: () -> Double = { 0.0 },
) {
    Canvas(
        modifier
            .aspectRatio(1f)
            .clearAndSetSemantics { },
    ) {
        // The size is in dp so the renderer works in density-independent units, and the scale
        // below maps them back to pixels. For example, a 300 px canvas at density 2 gives a 150 by
        // 150 rect.
        val w = size.width / density
        val h = size.height / density
        val rect = Rect(Offset.Zero, Size(w, h))
        val canvasSize = drawContext.size
        // Save, try and finally keep the scale from leaking into later drawing even if the
        // renderer throws.
        drawContext.canvas.save()
        try {
            drawContext.transform.scale(density, density, Offset.Zero)
            PetalRenderer.drawOrnament(this, rect, spec, palette, angle(), flip, offset())
        } finally {
            drawContext.canvas.restore()
            // canvas.restore only undoes the transform and clip, so the draw size is put back
            // separately.
            drawContext.size = canvasSize
        }
    }
}

/**
 * The diya drawn on a square canvas in density-independent units and hidden from accessibility,
 * using the current [LocalKandilState]. [angle] is read on every draw.
 */
@Composable
fun PowderDiyaView(
    modifier: Modifier = Modifier,
    angle: () -> Double = { 0.0 },
    flip: Boolean = true,
    jiggle: Double = 0.0,
) {
    // This is read during composition because the draw lambda can't read composition locals. A new
    // value recomposes this view.
    val cloud = LocalKandilState.current
    Canvas(
        modifier
            .aspectRatio(1f)
            .clearAndSetSemantics { },
    ) {
        val w = size.width / density
        val h = size.height / density
        val rect = Rect(Offset.Zero, Size(w, h))
        val canvasSize = drawContext.size
        drawContext.canvas.save()
        try {
            // This uses the same dp scaling and restore as PowderRangoliView.
            drawContext.transform.scale(density, density, Offset.Zero)
            ClayRenderer.drawClay(this, rect, angle(), flip, jiggle, cloud)
        } finally {
            drawContext.canvas.restore()
            drawContext.size = canvasSize
        }
    }
}

/** The rangoli of [collar] in [palette], laid to [fraction]; [enabled] lights its diya flame. */
@Composable
fun PowderRangoli(
    collar: CollarSpec,
    palette: Palette,
    fraction: () -> Double,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    secondaryFraction: () -> Double = { 0.0 },
) = PowderRangoliView(modifier, collar, palette, fraction, enabled, secondaryFraction)

/** A burning diya flickering with [progress], offset in step by [phase]. */
@Composable
fun PowderDiya(
    modifier: Modifier = Modifier,
    progress: () -> Double = { 0.0 },
    phase: Double = 0.0,
) = PowderDiyaView(modifier, progress, true, phase)
