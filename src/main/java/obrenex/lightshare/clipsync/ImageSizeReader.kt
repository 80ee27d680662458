package obrenex.lightshare.clipsync

/** Reads an image's pixel size from its PNG or JPEG header without decoding it. */
object ImageSizeReader {

    fun readImageSize(mime: String, bytes: ByteArray): Pair<Int, Int>? = when (mime) {
        "image/png" -> readPngSize(bytes)
        "image/jpeg" -> readJpegSize(bytes)
        else -> null
    }

    /** Width and height from the IHDR chunk. */
    fun readPngSize(bytes: ByteArray): Pair<Int, Int>? {
        if (bytes.size < 24 || String(bytes, 12, 4, Charsets.US_ASCII) != "IHDR") return null
        return int32(bytes, 16) to int32(bytes, 20)
    }

    /** Width and height from the first start-of-frame segment. */
    fun readJpegSize(bytes: ByteArray): Pair<Int, Int>? {
        if (bytes.size < 4 || u8(bytes, 0) != 0xFF || u8(bytes, 1) != 0xD8) return null
        var i = 2
        while (i + 9 < bytes.size) {
            if (u8(bytes, i) != 0xFF) return null
            val marker = u8(bytes, i + 1)
            // SOF0..SOF15, leaving out DHT (C4), JPG (C8) and DAC (CC).
            if (marker in 0xC0..0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                return u16(bytes, i + 7) to u16(bytes, i + 5)
            }
            i += 2 + u16(bytes, i + 2)
        }
        return null
    }

    /** 1 to 16384 pixels a side and at most 100,000,000 pixels, as ClipUtils.validateImage allows. */
    fun isValidDimensions(width: Int, height: Int): Boolean =
        width in 1..16384 && height in 1..16384 && width.toLong() * height <= 100_000_000L

    private fun u8(b: ByteArray, i: Int) = b[i].toInt() and 0xFF
    private fun u16(b: ByteArray, i: Int) = (u8(b, i) shl 8) or u8(b, i + 1)
    private fun int32(b: ByteArray, i: Int) = (u16(b, i) shl 16) or u16(b, i + 2)
}
