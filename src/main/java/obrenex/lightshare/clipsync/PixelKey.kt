/*
 * Identifies an image by its width, height and a SHA-256 of its RGB pixels, computed either from a
 * decoded image or from encoded bytes.
 */
package obrenex.lightshare.clipsync

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.security.MessageDigest

import javax.imageio.ImageIO

data class PixelKey(val width: Int, val height: Int, val hash: String) {
    companion object {
        fun hashImage(image: BufferedImage): PixelKey {
            val sha = MessageDigest.getInstance("SHA-256")
            // Reading one row at a time keeps memory at one row of ints and bytes.
            val rowBuffer = IntArray(image.width)
            val byteBuffer = ByteArray(image.width * 3)
            for (y in 0 until image.height) {
                image.getRGB(0, y, image.width, 1, rowBuffer, 0, image.width)
                for (i in rowBuffer.indices) {
                    val px = rowBuffer[i]
                    // Each pixel packs to three bytes and alpha is dropped, so 0xFF112233 gives
                    // 0x11, 0x22, 0x33, and images that differ only in alpha share a key.
                    byteBuffer[i * 3] = (px shr 16).toByte()
                    byteBuffer[i * 3 + 1] = (px shr 8).toByte()
                    byteBuffer[i * 3 + 2] = px.toByte()
                }
                sha.update(byteBuffer)
            }
            return PixelKey(image.width, image.height, ClipUtils.run { sha.digest().toHex() })
        }

        /**
         * Reads the size from the header first and returns null for invalid or memory-heavy
         * dimensions before decoding; decode failures and unreadable formats also give null.
         */
        fun fromBytes(mime: String, bytes: ByteArray): PixelKey? {
            val (width, height) = ImageSizeReader.readImageSize(mime, bytes) ?: return null
            if (!ImageSizeReader.isValidDimensions(width, height)) return null
            if (ClipboardHelper.isTooLarge(width, height)) return null
            return runCatching { ImageIO.read(ByteArrayInputStream(bytes))?.let { hashImage(it) } }.getOrNull()
        }
    }
}
