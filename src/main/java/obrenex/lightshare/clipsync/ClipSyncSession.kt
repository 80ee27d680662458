/*
 * Reassembles one inbound clip at a time from a header message followed by base64 chunk messages.
 * beginTransfer validates the header and either settles an inline text clip at once or opens a
 * transfer. receiveChunk then fills that transfer in strict index order until the whole buffer's
 * SHA-256 can be checked. The single activeTransfer slot is shared state: a new header abandons
 * the previous transfer, and dropStaleTransfer clears it after 30 seconds by the injected clock.
 * Every transfer that completes, fails, is replaced or is dropped has its id recorded in
 * recentIds.
 */
package obrenex.lightshare.clipsync

/** Incremental receiver for inbound clip transfers. */
class ClipSyncSession(private val clock: () -> Long) {

    private var activeTransfer: Transfer? = null
    private val recentIds = RecentIdCache()

    /** What a call to [beginTransfer] or [receiveChunk] concluded. */
    sealed class ClipResult {
        data object Pending : ClipResult() {
            override fun toString(): String = "Nothing"
        }

        data class Complete(val header: SyncMessage.ClipMessage, val content: ClipContent) : ClipResult()

        data class Reject(val id: String, val error: String) : ClipResult()
    }

    fun beginTransfer(header: SyncMessage.ClipMessage): ClipResult {
        // Any transfer still in progress is abandoned here, and its id is recorded before the slot
        // is cleared.
        activeTransfer?.let { recentIds[it.header.id] = Unit }
        activeTransfer = null

        // Inline text clips finish here without chunks, so their id is recorded even when they
        // complete.
        if (header.isTextOnly) {
            recentIds[header.id] = Unit
            if (header.kind != "text") return ClipResult.Reject(header.id, "BAD_CLIP")
            val text = header.text!!
            if (!ClipUtils.fitsSizeLimit(text)) return ClipResult.Reject(header.id, "TOO_BIG")
            return ClipResult.Complete(header, ClipContent.TextContent(text))
        }

        val size = header.size
        val chunks = header.chunks
        val sha256 = header.sha256
        val mime = header.mime
        val mimeAllowed = when (header.kind) {
            "text" -> mime == "text/plain"
            "image" -> mime != null && mime in ClipUtils.allowedMimeTypes
            else -> false
        }
        // These caps match the ones ClipUtils applies to outgoing clips: 524288 UTF-8 bytes for
        // text and 16777216 bytes for images.
        val maxPayload = if (header.kind == "text") {
            524288L
        } else {
            16777216L
        }
        // The first failing check picks the code; for example, a size of 400000 must come with
        // chunks equal to 3, because 400000/196608 rounds up to 3.
        val error = when {
            size == null || chunks == null || sha256 == null || !mimeAllowed -> "BAD_CLIP"
            size < 1L -> "BAD_CLIP"
            size > maxPayload -> "TOO_BIG"
            chunks != ClipUtils.blockCount(size) -> "BAD_CLIP"
            !sha256.matches(SHA256_HEX) -> "BAD_CLIP"
            else -> null
        }
        if (error != null) {
            recentIds[header.id] = Unit
            return ClipResult.Reject(header.id, error)
        }

        // Both values are non-null and at most 16777216 here, so toInt cannot overflow; chunkCount
        // receives the byte size and chunkSize receives the chunk count.
        activeTransfer = Transfer(header, size!!.toInt(), chunks!!.toInt()).apply { lastActivity = clock() }
        return ClipResult.Pending
    }

    fun receiveChunk(chunk: SyncMessage.ChunkMessage): ClipResult {
        val transfer = activeTransfer
        // Chunks for another id, or arriving when no transfer is open, are ignored rather than
        // rejected.
        if (transfer == null || transfer.header.id != chunk.id) return ClipResult.Pending

        // For size 400000 and index 2 this gives 400000 - 393216 = 6784 bytes; a negative index is
        // clamped to 0 here but then fails the nextIndex check below.
        val expectedLength = ClipUtils.chunkLength(transfer.chunkCount.toLong(), chunk.index.coerceAtLeast(0L))
        val block = if (chunk.index == transfer.nextIndex.toLong()) ClipUtils.decodeBase64(chunk.data) else null
        if (block == null || block.size != expectedLength) {
            activeTransfer = null
            recentIds[transfer.header.id] = Unit
            return ClipResult.Reject(transfer.header.id, "BAD_CLIP")
        }

        // Each block lands at its index times 196608, the same block size that blockCount and
        // chunkLength use.
        block.copyInto(transfer.buffer, transfer.nextIndex * 196608)
        transfer.nextIndex++
        transfer.lastActivity = clock()
        if (transfer.nextIndex < transfer.chunkSize) return ClipResult.Pending

        activeTransfer = null
        recentIds[transfer.header.id] = Unit
        // The header's lowercase hex digest is compared against the digest of the complete buffer.
        if (ClipUtils.sha256Hex(transfer.buffer) != transfer.header.sha256) {
            return ClipResult.Reject(transfer.header.id, "BAD_CLIP")
        }

        return if (transfer.header.kind == "text") {
            // A buffer that is not valid UTF-8 becomes BAD_CLIP, and decoded text must still pass
            // the UTF-8 size cap.
            val text = runCatching { FramedLink.decodeUtf8(transfer.buffer) }.getOrNull()
                ?: return ClipResult.Reject(transfer.header.id, "BAD_CLIP")
            if (!ClipUtils.fitsSizeLimit(text)) {
                ClipResult.Reject(transfer.header.id, "TOO_BIG")
            } else {
                ClipResult.Complete(transfer.header, ClipContent.TextContent(text))
            }
        } else {
            ClipResult.Complete(transfer.header, ClipContent.ImageContent(transfer.header.mime!!, transfer.buffer))
        }
    }

    /** Discards a transfer that has made no progress for 30 seconds. */
    fun dropStaleTransfer() {
        val transfer = activeTransfer ?: return
        // lastActivity is set when a transfer opens and again after each accepted chunk.
        if (clock() - transfer.lastActivity >= 30000L) {
            activeTransfer = null
            recentIds[transfer.header.id] = Unit
        }
    }

    /** Accumulator for one in-flight transfer. */
    private class Transfer(
        val header: SyncMessage.ClipMessage,
        val chunkCount: Int,
        val chunkSize: Int
    ) {
        /**
         * This is sized by chunkCount, which holds the payload's byte size.
         */
        val buffer = ByteArray(chunkCount)
        var nextIndex = 0
        var lastActivity = 0L
    }

    /** Remembers the ids of the last 256 finished or dropped transfers. */
    private class RecentIdCache : LinkedHashMap<String, Unit>(16, 0.75f, false) {
        /**
         * The map keeps insertion order, so recording an id again does not refresh it, and the
         * oldest entry is evicted once there are more than 256.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Unit>?): Boolean {
            return size > 256
        }
    }

    companion object {
        /**
         * This accepts only the 64 lowercase hex digits that sha256Hex produces.
         */
        private val SHA256_HEX = Regex("^[0-9a-f]{64}$")
    }
}
