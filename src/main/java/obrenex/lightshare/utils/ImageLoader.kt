package obrenex.lightshare.utils

import java.awt.image.BufferedImage
import qrcode.QRCode

/** Draws a link as a QR code, black on white (qrcode-kotlin). */
object ImageLoader {
    fun load(text: String): BufferedImage =
        QRCode.ofSquares().withSize(10).build(text).render().nativeImage() as BufferedImage
}
