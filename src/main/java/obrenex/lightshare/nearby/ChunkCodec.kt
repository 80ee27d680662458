package obrenex.lightshare.nearby

/**
 * Chunk framing for the BLE GATT transport, independent of any Bluetooth stack.
 *
 * A payload is split into chunks of at most [payloadSize] bytes of original content. Every chunk
 * carries a one-byte header: bit 7 (`0x80`) marks the final chunk, the lower seven bits hold the
 * sequence number.
 */
internal object ChunkCodec {
    /** Original content bytes carried per chunk: one byte of [mtu] (at least 20) goes to the header. */
    @JvmStatic
    fun payloadSize(mtu: Int): Int = maxOf(20, mtu) - 1

    /**
     * Split [bytes] into chunks of at most [chunkPayload] original bytes each, every one tagged with
     * [sequence] modulo 128. An empty payload still produces one empty final chunk.
     */
    @JvmStatic
    fun splitIntoChunks(bytes: ByteArray, sequence: Int, chunkPayload: Int): List<ByteArray> {
        require(chunkPayload > 0) { "chunkPayload must be positive" }
        // Only 7 bits fit beside the final flag, so sequence 130 becomes 2.
        val seq = sequence and 0x7F
        // Still one final chunk, so the receiver sees an end marker.
        if (bytes.isEmpty()) return listOf(byteArrayOf((0x80 or seq).toByte()))

        // Ceiling division: 45 bytes at 19 per chunk gives 3 chunks of 19, 19 and 7.
        val chunks = ArrayList<ByteArray>((bytes.size + chunkPayload - 1) / chunkPayload)
        var offset = 0
        while (offset < bytes.size) {
            val end = minOf(offset + chunkPayload, bytes.size)
            val isFinal = end == bytes.size
            val chunk = ByteArray(1 + (end - offset))
            // Only the last chunk carries 0x80; the others have just the sequence bits.
            chunk[0] = ((if (isFinal) 0x80 else 0) or seq).toByte()
            bytes.copyInto(chunk, destinationOffset = 1, startIndex = offset, endIndex = end)
            chunks.add(chunk)
            offset = end
        }
        return chunks
    }

    /** Whether [chunk] is marked as the final chunk. */
    @JvmStatic
    fun isLastChunk(chunk: ByteArray): Boolean = chunk.isNotEmpty() && (chunk[0].toInt() and 0x80) != 0

    /** The chunk's sequence number, bits 0..6 of the header byte. */
    @JvmStatic
    fun chunkIndex(chunk: ByteArray): Int = chunk[0].toInt() and 0x7F

}
