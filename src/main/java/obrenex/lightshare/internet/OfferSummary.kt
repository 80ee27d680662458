package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Short cleartext summary of an offer, sealed with [sign] before it is sent.
 */
@Serializable
internal data class OfferSummary(
    @SerialName("v") private val v: Int = 1,
    @SerialName("sender_name") val senderName: String,
    @SerialName("file_count") val fileCount: Long,
    @SerialName("total_bytes") val totalBytes: Long,
    @SerialName("first_name") val firstName: String,
) {
    /** Seals this summary's JSON with [keyBytes] and [label] and encodes the result. */
    fun sign(keyBytes: ByteArray, label: String): String =
        CryptoUtil.toBase64Url(
            KeyWrapper.seal(
                keyBytes, label, 0xFFFFFFFEL,
                JsonConfig.json.encodeToString(serializer(), this).encodeToByteArray(),
            ),
        )

    companion object {
        /**
         * Builds a summary, capping the sender name at 64 code points and
         * the first file name at 200 UTF-8 bytes, each cut at a code point
         * boundary.
         */
        fun create(
            senderName: String,
            fileCount: Long,
            totalBytes: Long,
            firstName: String,
        ) = OfferSummary(
            senderName = truncateUtf8(senderName) { c, _ -> c <= 64 },
            fileCount = fileCount,
            totalBytes = totalBytes,
            firstName = truncateUtf8(firstName) { _, b -> b <= 200 },
        )

        /** Longest prefix of [s] accepted by [fits] (chars, bytes). */
        private inline fun truncateUtf8(
            s: String,
            fits: (chars: Int, bytes: Int) -> Boolean,
        ): String {
            var chars = 0
            var bytes = 0
            var i = 0
            while (i < s.length) {
                val cp = s.codePointAt(i)
                // UTF-8 length from the code point range; "é" (U+00E9) counts 2 bytes, an emoji
                // above U+FFFF counts 4.
                val b = when {
                    cp <= 0x7F -> 1
                    cp <= 0x7FF -> 2
                    cp <= 0xFFFF -> 3
                    else -> 4
                }
                // Checked before advancing, so the cut always lands on a code point boundary and a
                // surrogate pair is never split.
                if (!fits(chars + 1, bytes + b)) break
                chars++
                bytes += b
                // Supplementary code points span two chars, so i moves by 2 for them.
                i += Character.charCount(cp)
            }
            // An empty input, or one whose first code point doesn't fit, yields "".
            return s.substring(0, i)
        }
    }
}
