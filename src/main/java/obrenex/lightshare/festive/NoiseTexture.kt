package obrenex.lightshare.festive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toComposeImageBitmap
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo

/** A grain texture cached as one tileable ImageBitmap. */
object NoiseTexture {

    /**
     * The tile is 128×128 pixels and repeats to fill any rect.
     */
    private const val SIZE = 128

    /**
     * Both are built on first use and then reused for every draw.
     */
    private val noiseBitmap: ImageBitmap by lazy { createNoiseBitmap() }
    private val noiseBrush: ShaderBrush by lazy { createNoiseBrush() }

    /**
     * Draws [content] into a layer with the given [alpha], then fills [rect] with the
     * tiled grain texture in SrcIn, so the grain only shows where [content] drew.
     */
    fun drawWithNoise(
        scope: DrawScope,
        rect: Rect,
        alpha: Float,
        content: DrawScope.() -> Unit,
    ) {
        val composite = scope.drawContext.canvas
        val paint = Paint().apply { this.alpha = alpha }
        // Everything until the matching restore goes into an offscreen layer, which is composited
        // at alpha.
        composite.saveLayer(rect, paint)

        // First: draw the content that masks the grain
        scope.content()

        // Then: fill the rect with the grain texture
        val ds = scope.drawContext
        // The size is put back in the finally block so the caller's DrawScope is unchanged even if
        // drawing throws.
        val savedSize = ds.size

        ds.canvas.save()
        try {
            // Draw the texture at 0.42 scale so each grain tile covers less of the motif
            ds.transform.scale(0.42f, 0.42f, Offset.Zero)

            // The rect expressed in the scaled coordinates
            val topLeftScaled = Offset(rect.left / 0.42f, rect.top / 0.42f)
            // Dividing by 0.42 cancels the scale, so the fill covers exactly rect on screen. A
            // left edge at 42 becomes 100 here and lands back at 42.
            val sizeScaled = Size((rect.right - rect.left) / 0.42f, (rect.bottom - rect.top) / 0.42f)

            scope.drawRect(
                brush = noiseBrush,
                topLeft = topLeftScaled,
                size = sizeScaled,
                blendMode = BlendMode.SrcIn,
            )
        } finally {
            ds.canvas.restore()
            ds.size = savedSize
        }

        composite.restore()
    }

    /**
     * Uses the default grain strength of 0.55.
     */
    fun drawWithNoise(scope: DrawScope, rect: Rect, content: DrawScope.() -> Unit) {
        drawWithNoise(scope, rect, 0.55f, content)
    }

    // ─── Private ───

    private fun nextRandom(s: Ref.LongRef): Double {
        // splitmix64 step; returns a value in [0, 1)
        var z = s.element + 0x9E3779B97F4A7C15uL.toLong()
        s.element = z
        z = (z.toULong() xor (z.toULong() shr 30)) .toLong()
        z = (z.toULong() * 0xBF58476D1CE4E5B9uL).toLong()
        z = (z.toULong() xor (z.toULong() shr 27)) .toLong()
        z = (z.toULong() * 0x94D049BB133111EBuL).toLong()
        z = (z.toULong() xor (z.toULong() shr 31)) .toLong()
        return z.toULong().toDouble() / (ULong.MAX_VALUE.toDouble() + 1.0)
    }

    private fun createNoiseBitmap(): ImageBitmap {
        val size = SIZE
        val state = Ref.LongRef().apply { element = 0x20261108L } // fixed seed, so the texture is the same every run

        val pixels = ByteArray(size * size * 4)
        for (i in 0 until (size * size)) {
            // The mean of three uniforms clusters around 0.5, so most pixels end up near mid-grey
            // and faint. n spans 53..203 before the specks.
            val fine = (nextRandom(state) + nextRandom(state) + nextRandom(state)) / 3.0
            var n = 128.0 + (fine - 0.5) * 150.0
            // About 1.5% of pixels become full-white specks.
            if (nextRandom(state) > 0.985) n = 255.0
            n = n.coerceIn(0.0, 255.0) / 255.0
            // Alpha grows with distance from mid-grey: n = 0.5 is transparent and n = 1.0 is
            // opaque.
            val dist = abs(n - 0.5) * 2.0
            val a = (dist * 255.0).toInt().coerceIn(0, 255).toByte()
            // premultiplied: light grains are white at alpha a, dark grains are black
            val v = if (n > 0.5) a else (0).toByte()
            // Bytes are written R, G, B, A to match RGBA_8888, at 4 bytes per pixel and size × 4
            // bytes per row.
            pixels[i * 4] = v
            pixels[i * 4 + 1] = v
            pixels[i * 4 + 2] = v
            pixels[i * 4 + 3] = a
        }

        return Image.makeRaster(
            imageInfo = ImageInfo(
                width = size,
                height = size,
                colorType = ColorType.RGBA_8888,
                alphaType = ColorAlphaType.PREMUL,
            ),
            bytes = pixels,
            rowBytes = size * 4,
        ).toComposeImageBitmap()
    }

    private fun createNoiseBrush(): ShaderBrush {
        val bitmap = noiseBitmap
        val shader = ImageShader(bitmap, TileMode.Repeated, TileMode.Repeated)
        return ShaderBrush(shader)
    }
}
