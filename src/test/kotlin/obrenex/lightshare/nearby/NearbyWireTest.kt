/*
 * Checks the nearby wire layer. WireMessage values are encoded to bytes, and ChunkCodec cuts them
 * into link-sized chunks tagged with a sequence number and a last-chunk flag. ChunkReassembler
 * joins those chunks back into whole messages, even when two sequences interleave. Decoding must
 * reject malformed input and fill in optional fields. IdentityHint must survive both its string
 * form and its versioned-byte form.
 */
package obrenex.lightshare.nearby

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class NearbyWireTest {
    /**
     * Sender description shared by every case; its fingerprint goes into the join request and
     * supplies the prefix for the advertised hint.
     */
    private val from = NearbyInfo.create("a".repeat(43), "Desk", "Linux", "Laptop", listOf("hotspot", "join"), "10.0.0.2")

    @Test
    fun `a message goes out in chunks of the link's size and comes back whole, between other messages`() {
        val join = WireMessage.JoinRequest("r1", from, "DIRECT-LS-Desk-Alpha", "Kilo2345", "WPA", "192.168.137.1", from.fingerprint)
        // Link size 20 becomes a payload size through payloadSize, so every chunk, header
        // included, fits in 20 bytes; the join message needs more than three of them.
        val first = ChunkCodec.splitIntoChunks(join.encode(), 130, ChunkCodec.payloadSize(20))
        val second = ChunkCodec.splitIntoChunks(WireMessage.Progress("r2", "joining").encode(), 3, ChunkCodec.payloadSize(20))
        assertTrue(first.all { it.size <= 20 } && first.size > 3)
        // Sequence 130 keeps 7 bits; only the last chunk carries the final flag.
        assertEquals(2, ChunkCodec.chunkIndex(first[0]))
        // Keeping the chunks flagged last and testing each by identity against the final element
        // gives exactly [true] only when one chunk carries the flag and it is the last.
        assertEquals(listOf(true), first.filter(ChunkCodec::isLastChunk).map { it === first.last() })
        val reassembler = ChunkReassembler()
        val out = mutableListOf<WireMessage?>()
        // Chunks of two messages interleave on one link.
        for (i in 0 until maxOf(first.size, second.size)) {
            // feed returns null until a sequence's last chunk arrives, then the whole payload,
            // which is decoded and collected.
            first.getOrNull(i)?.let { c -> reassembler.feed(c)?.let { out += WireMessage.decode(it) } }
            second.getOrNull(i)?.let { c -> reassembler.feed(c)?.let { out += WireMessage.decode(it) } }
        }
        // Compared as a set because which message completes first depends on how many chunks each
        // one has.
        assertEquals(setOf(join, WireMessage.Progress("r2", "joining")), out.toSet())
    }

    @Test
    fun `a message past the size limit is dropped up to its last chunk, and the sequence is free again`() {
        // With a 30-byte cap, the 60-byte message in 19-byte payloads (four chunks: 19, 19, 19, 3)
        // passes the limit partway and must yield nothing.
        val reassembler = ChunkReassembler(maxSize = 30)
        val big = ChunkCodec.splitIntoChunks(ByteArray(60) { 1 }, 5, 19)
        assertTrue(big.map { reassembler.feed(it) }.all { it == null })
        // Reuses sequence 5; getting [7, 8] back shows the oversized message's state was cleared
        // at its last chunk.
        val small = ChunkCodec.splitIntoChunks(byteArrayOf(7, 8), 5, 19)
        assertArrayEquals(byteArrayOf(7, 8), reassembler.feed(small.single()))
        // An empty message still yields one chunk: a lone header byte with no payload.
        assertArrayEquals(byteArrayOf(0x80.toByte()), ChunkCodec.splitIntoChunks(ByteArray(0), 0, 19).single())
    }

    @Test
    fun `bad or partial messages decode to null, optional fields take their defaults`() {
        // A number for rid makes the whole message null, as do a blank svc and a top-level array.
        assertNull(WireMessage.decode("""{"t":"joined","rid":42,"ip":"1.2.3.4"}""".encodeToByteArray()))
        assertNull(WireMessage.decode("""{"t":"p2p_ready","rid":"x","svc":" "}""".encodeToByteArray()))
        assertNull(WireMessage.decode("[1]".encodeToByteArray()))
        val hs = WireMessage.decode("""{"t":"hs","rid":"x","ssid":"S","ip":"1.2.3.4","fp":"f"}""".encodeToByteArray())
        assertEquals(WireMessage.Handshake("x", "S", "", "WPA", "1.2.3.4", "f"), hs)
        val restart = """{"t":"hs_req","rid":"x","from":${WireMessage.toJson(from)},"restart":"true"}"""
        // restart given as the string "true" instead of a JSON boolean is read as false, not as an
        // error.
        assertEquals(false, (WireMessage.decode(restart.encodeToByteArray()) as WireMessage.HandshakeRequest).restart)
        assertEquals(WireMessage.HandshakeRequest("x", from, true), WireMessage.decode(WireMessage.HandshakeRequest("x", from, true).encode()))
    }

    @Test
    fun `the advertised hint carries the fingerprint prefix, version, system and capabilities`() {
        val prefix = IdentityHint.decodeFpPrefix(from.fingerprint)!!
        val hint = IdentityHint(prefix, 7, IdentityHint.OS_NAMES.indexOf("Linux"), setOf("hotspot", "p2p"))
        assertEquals(19, hint.toHintString().length)
        assertEquals(hint, IdentityHint.parseHint(hint.toHintString(), null))
        assertEquals(hint, IdentityHint.parseHint(null, hint.toVersionedBytes()))
        // Setting the leading byte to 2 while keeping the bytes at indices 1 to 8 makes parsing
        // fail, so that byte acts as the version.
        assertNull(IdentityHint.parseHint(null, byteArrayOf(2) + hint.toVersionedBytes().copyOfRange(1, 9)))
        assertEquals(NearbyInfo.parseBytes("""{"v":2,"fp":"x"}""".encodeToByteArray()), ParseResult.WrongVersion(2))
    }
}
