package obrenex.lightshare.utils

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap

import kotlin.math.max
import kotlin.math.roundToInt

import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.jetbrains.skia.Rect
import org.jetbrains.skia.SamplingMode
import org.jetbrains.skia.Surface

/**
 * Scales images down so their longer side fits a given limit.
 */
object ImageScaler {

    // Resizes without upscaling - skips work if it's already in our constraints.
    fun scaleImageBitmap(bitmap: ImageBitmap, maxSide: Int): ImageBitmap {
        val w = bitmap.width
        val h = bitmap.height
        // An image already within maxSide comes back as the same instance.
        if (max(w, h) <= maxSide) return bitmap
        val source = Image.makeFromBitmap(bitmap.asSkiaBitmap())
        return downscaleToFit(source, maxSide).toComposeImageBitmap()
    }

    // Halves while the pic is over twice the limit, then does a final downscale to fit
    private fun downscaleToFit(source: Image, maxSide: Int): Image {
        var current = source
        // A maxSide of zero or below is treated as 1.
        val limit = max(1, maxSide)

        // Halving keeps each resample at most 2:1. With limit 1000, a 5000 px image goes 2500,
        // then 1250, then a final step to 1000.
        while (max(current.width, current.height) > limit * 2) {
            val halfW = max(1, current.width / 2)
            val halfH = max(1, current.height / 2)
            current = resizeImage(current, halfW, halfH)
        }

        if (max(current.width, current.height) > limit) {
            // One scale for both sides keeps the aspect ratio, and each side stays at least 1 px.
            val scale = limit.toFloat() / max(current.width, current.height)
            val finalW = max(1, (current.width * scale).roundToInt())
            val finalH = max(1, (current.height * scale).roundToInt())
            current = resizeImage(current, finalW, finalH)
        }

        return current
    }

    // Decodes PNG bytes and re-encodes them scaled down. If the pic is small, or anything fails, we return the orig bytes unchanged.
    fun scalePngBytes(bytes: ByteArray, maxSide: Int): ByteArray {
        val source = try {
            Image.makeFromEncoded(bytes)
        } catch (e: Exception) {
            Logger.error("ImageScaling: could not decode png (${e.message})")
            return bytes
        }
        // Small images return the original bytes without re-encoding.
        if (max(source.width, source.height) <= maxSide) return bytes
        val downscaled = downscaleToFit(source, maxSide)
        // If PNG encoding yields nothing, the original bytes are returned.
        return downscaled.encodeToData(EncodedImageFormat.PNG)?.bytes ?: bytes
    }

    private fun resizeImage(image: Image, width: Int, height: Int): Image {
        val surface = Surface.makeRasterN32Premul(width, height)
        surface.canvas.drawImageRect(
            image,
            Rect.makeWH(image.width.toFloat(), image.height.toFloat()),
            Rect.makeWH(width.toFloat(), height.toFloat()),
            SamplingMode.CATMULL_ROM,
            null,
            true
        )
        return surface.makeImageSnapshot()
    }
}
