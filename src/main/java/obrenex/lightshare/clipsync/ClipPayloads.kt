package obrenex.lightshare.clipsync

/**
 * Turns a local clip into what goes across a transport.
 */
object ClipPayloads {

    /**
     * The wire form of a clip together with its bytes, or null when the clip
     * cannot be sent (size limit, unsupported image type or empty image).
     */
    fun encodeClip(entry: ClipEntry): Pair<SyncMessage.ClipMessage, ByteArray>? {
        val (kind, mime, bytes) = when (val c = entry.content) {
            is ClipContent.TextContent -> {
                if (!ClipUtils.fitsSizeLimit(c.text)) return null
                // Text goes as UTF-8, so the size counts bytes, not characters: "é" is 2 bytes.
                Triple("text", "text/plain", c.text.toByteArray(Charsets.UTF_8))
            }
            is ClipContent.ImageContent -> {
                // An image must have an allowed MIME type and hold 1 to 16,777,216 bytes (16 MiB);
                // otherwise nothing is sent.
                if (c.mime !in ClipUtils.allowedMimeTypes || c.bytes.isEmpty() || c.bytes.size > 16 * 1024 * 1024)
                    return null
                Triple("image", c.mime, c.bytes)
            }
        }
        // Size, chunk count and hash all come from the same bytes returned alongside.
        val message = SyncMessage.ClipMessage(
            id = entry.label,
            kind = kind,
            at = entry.timestamp,
            mime = mime,
            size = bytes.size.toLong(),
            chunks = ClipUtils.blockCount(bytes.size.toLong()),
            sha256 = ClipUtils.sha256Hex(bytes),
            via = "r2"
        )
        return message to bytes
    }

    /** A readable file name for a clip of the given kind and MIME type, or null. */
    fun getClipFileName(kind: String, mime: String?): String? = when {
        // Text with no MIME type counts as plain text.
        kind == "text" && (mime == null || mime == "text/plain") -> "Light Share clipboard.txt"
        kind == "image" && mime == "image/png" -> "Light Share clipboard.png"
        kind == "image" && mime == "image/jpeg" -> "Light Share clipboard.jpg"
        else -> null
    }
}
