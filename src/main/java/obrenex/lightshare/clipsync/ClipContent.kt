package obrenex.lightshare.clipsync

/** A captured clipboard value that ClipSync has accepted. */
sealed class ClipContent {
    class TextContent(val text: String) : ClipContent() {
        override fun toString(): String = "Text(text=$text)"

        override fun hashCode(): Int = text.hashCode()

        /**
         * Text is compared exactly. "a\r\nb" and "a\nb" are unequal even though they share a
         * contentKey.
         */
        override fun equals(other: Any?): Boolean = other is TextContent && other.text == text
    }

    class ImageContent(val mime: String, val bytes: ByteArray) : ClipContent() {
        /** Computed lazily on first use. */
        val label: String? by lazy {
            // When no key can be read, the label is null and displayText falls back to contentKey.
            PixelKey.fromBytes(mime, bytes)?.let { "p:${it.width}x${it.height}:${it.hash}" }
        }

        // Compares mime and bytes by value, since ByteArray equality is by reference.
        override fun equals(other: Any?): Boolean =
            other is ImageContent && other.mime == mime && other.bytes.contentEquals(bytes)

        /**
         * Hashing bytes alone is consistent with equals, because equal images always have equal
         * bytes.
         */
        override fun hashCode(): Int = bytes.contentHashCode()
    }

    /**
     * The "t:"/"i:" prefix keeps text and image keys apart even when their hashes are equal.
     */
    val contentKey: String
        get() = when (this) {
            is TextContent -> "t:" + ClipUtils.sha256Hex(ClipUtils.normalizeNewlines(text).toByteArray(Charsets.UTF_8))
            is ImageContent -> "i:" + ClipUtils.sha256Hex(bytes)
        }

    val displayText: String
        get() = when (this) {
            is TextContent -> contentKey
            is ImageContent -> label ?: contentKey
        }
}
