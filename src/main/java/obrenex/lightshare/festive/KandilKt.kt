package obrenex.lightshare.festive

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * Provides the current wind ([FestiveWind]) to composables below; `null` when none is provided.
 */
val LocalKandilState = compositionLocalOf<FestiveWind?> { null }

/**
 * Draws the lamps of [items] across the canvas, then draws them once more
 * through [NoiseTexture] over the whole canvas.
 */
@Composable
fun KandilString(
    items: List<KandilSlot>,
    state: FestiveWind,
    lit: Boolean,
    modifier: Modifier = Modifier,
    verticalOffset: Float = 0f,
    phase: () -> Double,
    animate: Boolean = true,
) {
    // The empty block hides the canvas from accessibility services and gives it no semantics of
    // its own.
    val modifier2 = modifier.clearAndSetSemantics { }

    // This draw lambda is rebuilt only when one of its keys changes. The phase function is called
    // at draw time, so its value is not a key.
    val drawBlock = remember<DrawScope.() -> Unit>(phase, items, state, animate, verticalOffset, lit) {
        { drawKandilCanvas(phase, items, state, animate, verticalOffset, lit, this) }
    }

    Canvas(
        modifier = modifier2,
        onDraw = drawBlock,
    )
}

private fun drawKandilCanvas(
    phase: () -> Double,
    items: List<KandilSlot>,
    state: FestiveWind,
    animate: Boolean,
    verticalOffset: Float,
    lit: Boolean,
    scope: DrawScope,
) {
    with(scope) {
        val d = density
        // Draw in dp units: the canvas size is divided by density and the canvas scaled back up.
        val size = Size(
            width = this.size.width / d,
            height = this.size.height / d,
        )
        // Scaling around the origin maps dp coordinates to pixels from the top-left corner. At
        // density 2, a 400px-wide canvas is 200 units wide.
        withTransform({ scale(d, d, pivot = Offset.Zero) }) {
            // The phase is read once per draw, so both passes share the same lamp states.
            val y = phase()
            val states = items.map { item ->
                KandilLampState(y, state, item, animate)
            }

            drawLamps(
                items,
                states,
                size,
                verticalOffset,
                lit,
                false,
            )

            // The noise pass covers the whole canvas and redraws the lamps with noiseLayer set.
            NoiseTexture.drawWithNoise(
                this,
                Rect(
                    offset = Offset.Zero,
                    size = size,
                ),
                0.45f,
            ) {
                drawLamps(
                    items,
                    states,
                    size,
                    verticalOffset,
                    lit,
                    true,
                )
            }
        }
    }
}

private fun DrawScope.drawLamps(
    items: List<KandilSlot>,
    lampStates: List<KandilLampState>,
    canvasSize: Size,
    verticalOffset: Float,
    lit: Boolean,
    noiseLayer: Boolean,
) {
    // zip stops at the shorter list. Both lists have the same length here because the states are
    // mapped one-to-one from items.
    items.zip(lampStates).forEach { (item, lamp) ->
        val x = canvasSize.width * item.x
        // For example, with verticalOffset 0 and top 100, the lamp is drawn at y 30.
        val y = verticalOffset + item.top - 70f
        val offset = Offset(x, y)

        with(OrnamentRenderer) {
            drawOrnament(item.style, offset, item.scaledScale, item.ramp, lamp, lit, noiseLayer)
        }
    }
}
