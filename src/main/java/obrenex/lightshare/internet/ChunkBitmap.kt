/*
 * Tracks which chunks of a transfer are done as one bit per chunk, lowest bit first in each byte,
 * and turns the packed bytes into base64url text so that the text plus a bit count rebuilds the
 * same set.
 */
package obrenex.lightshare.internet

/**
 * Packed bit set of [count] chunk flags.
 */
class ChunkBitmap(
    private val count: Long,
    private val bytes: ByteArray
) {
    fun isSet(index: Long): Boolean {
        // Index 10 maps to byte 1, bit 2; an index at or past bytes.size * 8 throws.
        val byteIndex = (index shr 3).toInt()
        val bitIndex = (index and 7L).toInt()
        return ((bytes[byteIndex].toInt() shr bitIndex) and 1) == 1
    }

    fun set(index: Long) {
        val byteIndex = (index shr 3).toInt()
        val bitIndex = (index and 7L).toInt()
        bytes[byteIndex] = (bytes[byteIndex].toInt() or (1 shl bitIndex)).toByte()
    }

    fun unsetIndices(): List<Long> {
        val out = mutableListOf<Long>()
        var i = 0L
        while (i < count) {
            if (!isSet(i)) out.add(i)
            i++
        }
        return out
    }

    fun isFull(): Boolean {
        var i = 0L
        while (i < count) {
            if (!isSet(i)) return false
            i++
        }
        return true
    }

    fun encode(): String = CryptoUtil.toBase64Url(bytes)

    companion object {
        fun fromEncoded(encoded: String, bitCount: Long): ChunkBitmap {
            val raw = if (encoded.isEmpty()) ByteArray(0) else CryptoUtil.fromBase64Url(encoded)
            // Rounds up to whole bytes, so 10 bits need 2; copyOf zero-pads a short or empty
            // payload, which leaves those chunks unset, and drops any extra bytes.
            val expectedSize = ((bitCount + 7L) / 8L).toInt()
            return ChunkBitmap(bitCount, raw.copyOf(expectedSize))
        }
    }
}
