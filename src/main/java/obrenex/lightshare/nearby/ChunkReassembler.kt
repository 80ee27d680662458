package obrenex.lightshare.nearby

import java.io.ByteArrayOutputStream

// Reassembles chunked BLE messages. Feed a chunk with `feed`; it returns the
// full payload bytes once the
// last chunk arrives, else null. A message that would grow past `maxSize` is
// dropped, and its remaining chunks are ignored up to its last one.
class ChunkReassembler(
    private val maxSize: Int = 8192
) {

    private val streams = HashMap<Int, ByteArrayOutputStream>()
    private val abandoned = HashSet<Int>()

    @Synchronized
    fun feed(chunk: ByteArray): ByteArray? {
        // Without a header byte, data would be -1.
        if (chunk.isEmpty()) {
            return null
        }
        val id = ChunkCodec.chunkIndex(chunk)
        val isLast = ChunkCodec.isLastChunk(chunk)
        // Everything after the one-byte chunk header is payload.
        val data = chunk.size - 1

        // The last chunk of an abandoned message clears its id for reuse.
        if (abandoned.contains(id)) {
            if (isLast) {
                abandoned.remove(id)
            }
            return null
        }

        val buffer = streams.getOrPut(id) {
            ByteArrayOutputStream()
        }

        // Checked before writing, so no buffer exceeds maxSize; 8000 buffered plus 200 gives 8200
        // > 8192 and drops it.
        if (buffer.size() + data > maxSize) {
            streams.remove(id)
            if (!isLast) {
                abandoned.add(id)
            }
            return null
        }

        buffer.write(chunk, 1, data)
        if (!isLast) {
            return null
        }

        streams.remove(id)
        return buffer.toByteArray()
    }
}
