package obrenex.lightshare.clipsync

import java.security.MessageDigest
import java.util.Base64

/** Helpers for clip size limits, hashing, base64 and outbound payloads. */
object ClipUtils {

    val allowedMimeTypes: Set<String> = setOf(
        "image/png",
        "image/jpeg"
    )

    /** Unpadded URL-safe base64. */
    private val base64Encoder = java.util.Base64.getUrlEncoder().withoutPadding()
    private val base64Decoder = java.util.Base64.getUrlDecoder()

    /** Converts CRLF and lone CR to LF. */
    fun normalizeNewlines(text: String): String = text.replace("\r\n", "\n").replace('\r', '\n')

    /**
     * Cheap length guard before counting UTF-8 bytes, then enforces the UTF-8 cap.
     */
    fun fitsSizeLimit(text: String): Boolean {
        // Text over 262144 UTF-16 units is rejected even if its UTF-8 form would fit.
        if (text.length > 262144) return false
        var bytes = 0L
        var i = 0
        while (i < text.length) {
            val ch = text[i]
            when {
                // These branches count UTF-8 bytes per char. A valid surrogate pair counts as 4,
                // and a lone surrogate counts as 3.
                ch.code < 0x80 -> bytes++
                ch.code < 0x800 -> bytes += 2
                Character.isHighSurrogate(ch) && i + 1 < text.length && Character.isLowSurrogate(text[i + 1]) -> {
                    bytes += 4
                    i++
                }
                else -> bytes += 3
            }
            i++
        }
        return bytes <= 524288L
    }

    /** Number of 196608-byte blocks needed for [length] bytes. */
    fun blockCount(length: Long): Long =
        (length + 196608L - 1L) / 196608L

    /** Length of block [index] for a payload of [total] bytes; only the last block can fall short. */
    fun chunkLength(total: Long, index: Long): Int =
        (minOf(total, (index + 1L) * 196608L) - index * 196608L).toInt()

    fun sha256Hex(bytes: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        return digest.toHex()
    }

    /** Lowercase hex. */
    fun ByteArray.toHex(): String {
        val hex = "0123456789abcdef"
        val out = StringBuilder(size * 2)
        forEach {
            val v = it.toInt()
            // Masking with 0x0F undoes the sign extension of negative bytes, so 0xFF still becomes
            // "ff".
            out.append(hex[(v shr 4) and 0x0F]).append(hex[v and 0x0F])
        }
        return out.toString()
    }

    /** Unpadded URL-safe base64 of `bytes[from, toExclusive)`. */
    fun encodeBase64Range(bytes: ByteArray, from: Int, toExclusive: Int): String =
        base64Encoder.encodeToString(bytes.copyOfRange(from, toExclusive))

    /**
     * Decodes unpadded URL-safe base64. Returns null on empty input, a character outside the
     * URL-safe alphabet, or any decode failure.
     */
    fun decodeBase64(text: String): ByteArray? {
        // Empty input and lengths that no base64 text can have are rejected.
        if (text.isEmpty() || text.length % 4 == 1) return null
        for (i in text.indices) {
            val c = text[i]
            // '+', '/' and '=' fall outside the accepted set, so standard or padded base64 returns
            // null.
            val isStandard = c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9'
            if (!isStandard && c != '-' && c != '_') return null
        }
        return try {
            base64Decoder.decode(text)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Builds the outbound payload for a clip: a text clip is sent inline when its UTF-8
     * encoding is at most 65536 bytes, otherwise as a chunked text transfer; an image is
     * always sent chunked.
     */
    fun buildOutgoing(entry: ClipEntry): ClipPayload? = when (val content = entry.content) {
        is ClipContent.TextContent -> {
            if (!fitsSizeLimit(content.text)) {
                null
            } else {
                val bytes = content.text.toByteArray(Charsets.UTF_8)
                // Text of at most 65536 UTF-8 bytes goes inline in the header. Larger text is
                // chunked and checked against the receiver's 524288-byte cap.
                if (bytes.size <= 65536) {
                    ClipPayload(
                        SyncMessage.ClipMessage(
                            id = entry.label,
                            kind = "text",
                            at = entry.timestamp,
                            text = content.text
                        ),
                        data = null
                    )
                } else {
                    ClipPayload(
                        buildHeader(entry, "text", "text/plain", bytes),
                        bytes
                    )
                }
            }
        }
        is ClipContent.ImageContent -> {
            // These limits mirror the receiver's image checks, so a rejected image is never sent.
            val ok = content.mime in allowedMimeTypes &&
                content.bytes.isNotEmpty() &&
                content.bytes.size <= 16777216
            if (!ok) {
                null
            } else {
                ClipPayload(
                    buildHeader(entry, "image", content.mime, content.bytes),
                    content.bytes
                )
            }
        }
    }

    private fun buildHeader(entry: ClipEntry, kind: String, mime: String, bytes: ByteArray): SyncMessage.ClipMessage =
        SyncMessage.ClipMessage(
            id = entry.label,
            kind = kind,
            at = entry.timestamp,
            mime = mime,
            size = bytes.size.toLong(),
            chunks = blockCount(bytes.size.toLong()),
            sha256 = sha256Hex(bytes)
        )

    /**
     * Checks the pixel dimensions read from the image header; returns an error code, or null
     * when the image is acceptable.
     */
    fun validateImage(mime: String, bytes: ByteArray): String? {
        val dimensions = when (mime) {
            "image/png" -> ImageSizeReader.readPngSize(bytes)
            "image/jpeg" -> ImageSizeReader.readJpegSize(bytes)
            else -> null
        } ?: return "BAD_CLIP"
        val (width, height) = dimensions
        if (width <= 0 || height <= 0) return "BAD_CLIP"
        if (width > 16384 || height > 16384) return "TOO_BIG"
        // A 16384x16384 image passes both per-side limits but, at 268435456 pixels, fails this
        // one.
        if (width.toLong() * height.toLong() > 100000000L) return "TOO_BIG"
        return null
    }
}
