package obrenex.lightshare.clipsync

import java.awt.Image
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Turns a clipboard image into PNG bytes for sending. */
object ClipboardImageEncoder {

    /** The image as a BufferedImage, drawn into one when it is some other kind; null when it has no size yet. */
    fun toBufferedImage(image: Image): BufferedImage? {
        if (image is BufferedImage) return image
        val width = image.getWidth(null)
        val height = image.getHeight(null)
        if (width <= 0 || height <= 0) return null
        return BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).also {
            val g = it.createGraphics()
            try { g.drawImage(image, 0, 0, null) } finally { g.dispose() }
        }
    }

    /** PNG content, or null when encoding fails or the result is over 16 MiB. */
    fun encode(image: BufferedImage): ClipContent.ImageContent? = runCatching {
        val out = ByteArrayOutputStream()
        if (!ImageIO.write(image, "png", out)) return null
        out.toByteArray().takeIf { it.size <= 16 * 1024 * 1024 }?.let { ClipContent.ImageContent("image/png", it) }
    }.getOrNull()
}
