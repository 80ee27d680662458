package obrenex.lightshare.clipsync

import kotlin.math.min

// A clip ready to send: the message plus, for images, the bytes.
class ClipPayload(
    val kind: SyncMessage.ClipMessage,
    val data: ByteArray?,
) {
    val chunkCount: Int
        get() = kind.chunks?.toInt() ?: 0

    // The bytes are split into chunks of 196608 bytes each.
    fun chunk(index: Int): SyncMessage.ChunkMessage {
        val bytes = data!!
        val start = index * 196608
        val end = min(bytes.size, start + 196608)
        return SyncMessage.ChunkMessage(
            kind.id,
            index.toLong(),
            ClipUtils.encodeBase64Range(bytes, start, end),
        )
    }
}
