/*
 * Unit checks for the clip sync rules, run without a network. They cover chunked image transfer
 * through the message codec, size and type limits on both the sending and receiving ends, and
 * upload claims in ClipIndex. They also cover the pairing cooldown and busy rule, echo suppression
 * in the clipboard poller, and stale or replayed clips.
 */
package obrenex.lightshare.clipsync

import obrenex.lightshare.clipsync.ClipSyncSession.ClipResult
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClipSyncRulesTest {

    /**
     * Encodes and decodes a message, so each assertion sees what would arrive off the wire rather
     * than the original object.
     */
    private fun wire(message: SyncMessage) = MessageCodec.decode(MessageCodec.encode(message))

    @Test
    fun `an image goes out in chunks that survive the codec and reassemble, and a skipped chunk spoils it`() {
        // 400,000 bytes that are not all equal, so a reassembly that drops or reorders a chunk
        // would fail the array comparison.
        val bytes = ByteArray(400_000) { (it * 31).toByte() }
        val payload = ClipUtils.buildOutgoing(ClipEntry("c1", 5L, ClipContent.ImageContent("image/png", bytes), bytes.size.toLong()))!!
        // 400,000 bytes must split into exactly three chunks.
        assertEquals(3, payload.chunkCount)
        val receiver = ClipSyncSession { 0L }
        // The header opens the transfer and each non-final chunk leaves it Pending. Only the third
        // chunk yields Complete with the rebuilt bytes.
        assertEquals(ClipResult.Pending, receiver.beginTransfer(wire(payload.kind) as SyncMessage.ClipMessage))
        assertEquals(ClipResult.Pending, receiver.receiveChunk(wire(payload.chunk(0)) as SyncMessage.ChunkMessage))
        assertEquals(ClipResult.Pending, receiver.receiveChunk(wire(payload.chunk(1)) as SyncMessage.ChunkMessage))
        val done = receiver.receiveChunk(wire(payload.chunk(2)) as SyncMessage.ChunkMessage) as ClipResult.Complete
        assertArrayEquals(bytes, (done.content as ClipContent.ImageContent).bytes)

        // A fresh receiver that gets chunk 1 without chunk 0 rejects clip c1 as BAD_CLIP, so
        // chunks must arrive in order.
        val again = ClipSyncSession { 0L }
        again.beginTransfer(payload.kind)
        assertEquals(ClipResult.Reject("c1", "BAD_CLIP"), again.receiveChunk(payload.chunk(1)))
    }

    @Test
    fun `text over 512 KiB and images over 16 MiB are refused on both ends`() {
        // At most 262,144 UTF-16 units and 524,288 UTF-8 bytes.
        assertTrue(ClipUtils.fitsSizeLimit("a".repeat(262_144)))
        assertFalse(ClipUtils.fitsSizeLimit("a".repeat(262_145)))
        // "€" takes three UTF-8 bytes, so 174,762 × 3 = 524,286 fits within 524,288, while 174,763
        // × 3 = 524,289 is over.
        assertTrue(ClipUtils.fitsSizeLimit("€".repeat(174_762)))
        assertFalse(ClipUtils.fitsSizeLimit("€".repeat(174_763)))
        // The sending side also refuses over-limit text: buildOutgoing returns null rather than a
        // payload.
        assertNull(ClipUtils.buildOutgoing(ClipEntry("t", 1L, ClipContent.TextContent("€".repeat(174_763)), 0L)))

        val session = ClipSyncSession { 0L }
        // Builds a receive header whose chunk count comes from ClipUtils.blockCount for the
        // declared size.
        fun header(kind: String, mime: String, size: Long) = SyncMessage.ClipMessage(
            "h", kind, 1L, mime = mime, size = size, chunks = ClipUtils.blockCount(size), sha256 = "0".repeat(64))
        // Each limit is checked one byte over: 524,289 for text and 16,777,217 for images give
        // TOO_BIG.
        assertEquals(ClipResult.Reject("h", "TOO_BIG"), session.beginTransfer(header("text", "text/plain", 524_289)))
        assertEquals(ClipResult.Reject("h", "TOO_BIG"), session.beginTransfer(header("image", "image/png", 16_777_217)))
        // A GIF is refused as BAD_CLIP even at ten bytes, so the MIME type is checked on its own,
        // not only the size.
        assertEquals(ClipResult.Reject("h", "BAD_CLIP"), session.beginTransfer(header("image", "image/gif", 10)))
        // Exactly 16,777,216 bytes is accepted, so the image limit includes its bound.
        assertEquals(ClipResult.Pending, session.beginTransfer(header("image", "image/png", 16_777_216)))
    }

    @Test
    fun `an upload that carries an announced clip is still claimed when its offer comes again`() {
        val index = ClipIndex(java.nio.file.Files.createTempDirectory("clip-index").toFile())
        val sha256 = ClipUtils.sha256Hex(ByteArray(100_000))
        // Records announced clip c1 as a 100,000-byte PNG in an index kept in a temp folder.
        index.record(SyncMessage.ClipMessage("c1", "image", 1L, mime = "image/png", size = 100_000L, chunks = 1L, sha256 = sha256), null)
        assertTrue(index.matches("upload-1", 100_000L, "f".repeat(64), 7L))
        // The same upload offered a second time still matches, so the first match does not use up
        // the claim.
        assertTrue(index.matches("upload-1", 100_000L, "f".repeat(64), 7L))
    }

    @Test
    fun `a declined device waits out the ten-minute cooldown, and one prompt runs at a time`() {
        // A hand-driven clock starts at 1,000,000 ms, so the cooldown can be stepped forward
        // without sleeping.
        var now = 1_000_000L
        val decider = PairDecider { now }
        assertEquals(PairDecider.Decision.Prompt(null), decider.decide("pair", "fp-a", null, true, false, false))
        // While fp-a's prompt is still open, any other device is refused with BUSY.
        assertEquals(PairDecider.Decision.Refuse("BUSY"), decider.decide("pair", "fp-b", null, true, false, false))
        decider.finish("fp-a", declined = true)
        now += 9 * 60_000L
        // At 1,540,000 ms, nine minutes after fp-a was declined, fp-a is still refused with
        // DECLINED.
        assertEquals(PairDecider.Decision.Refuse("DECLINED"), decider.decide("pair", "fp-a", null, true, false, false))
        // fp-b is prompted once fp-a's prompt has finished, so the cooldown blocks only the
        // declined fingerprint.
        assertEquals(PairDecider.Decision.Prompt(null), decider.decide("pair", "fp-b", null, true, false, false))
        decider.finish("fp-b", declined = false)
        now += 60_000L
        // At 1,600,000 ms, a full ten minutes after the decline, fp-a is prompted again.
        assertInstanceOf(PairDecider.Decision.Prompt::class.java, decider.decide("pair", "fp-a", null, true, false, false))
    }

    @Test
    fun `the clipboard poller reports a copy at once but not what clip sync wrote`() {
        // A poller checking every 10 ms over a fake clipboard. readClipboard reports text only
        // when it differs from the last value seen, and verify stands in for writing to the
        // clipboard.
        val board = object : ClipboardPoller(10L, "test-poller") {
            @Volatile var text: String? = null
            private var seen: String? = null
            override fun readClipboard() = text.takeIf { it != seen }?.let { seen = it; ClipContent.TextContent(it) }
            override fun prepare() { seen = text }
            override fun verify(content: ClipContent): ClipboardHelper.SyncResult {
                text = (content as ClipContent.TextContent).text
                return ClipboardHelper.SyncResult(true, null)
            }
        }
        val reported = java.util.concurrent.LinkedBlockingQueue<ClipContent>()
        board.setListener { reported.add(it) }
        try {
            // Writes the partner's text through the poller, which must not be reported back to the
            // listener as a local copy.
            assertTrue(board.handleContent(ClipContent.TextContent("from the partner")))
            board.text = "copied here"
            // A real change to the clipboard is reported within two seconds.
            assertEquals(ClipContent.TextContent("copied here"), reported.poll(2, java.util.concurrent.TimeUnit.SECONDS))
            // Nothing else arrives within 100 ms, so the partner's write was never echoed.
            assertNull(reported.poll(100, java.util.concurrent.TimeUnit.MILLISECONDS))
        } finally {
            board.start()
        }
    }

    @Test
    fun `a replayed clip is applied once, and an older remote clip loses to a newer local copy`() {
        // Port 1 is never used, because this side starts with listening off.
        val side = Side("R", 1)
        // A partner whose fingerprint sorts first, so this side never dials.
        side.holder.record = PairRecord(fingerprint = "-", spkiBase64 = "", deviceName = "P", pairedAt = 1L)
        side.session.start(listen = false, advertise = false)
        try {
            // A local copy is made first, so the older remote clip below has something newer to
            // lose against.
            side.watcher.copied!!(ClipContent.TextContent("local"))
            val now = System.currentTimeMillis()
            val older = SyncMessage.ClipMessage("old", "text", now - 60_000L, text = "older")
            // A clip dated a minute before the local copy is still acknowledged but is not written
            // to the clipboard.
            assertEquals(SyncMessage.AckMessage("old"), side.session.acceptContent(older, ClipContent.TextContent("older"), true))
            assertNull(side.watcher.written.poll())

            val newer = SyncMessage.ClipMessage("new", "text", now + 60_000L, text = "newer")
            // The same newer clip is delivered twice, and the clipboard must receive it only once.
            side.session.acceptContent(newer, ClipContent.TextContent("newer"), true)
            side.session.acceptContent(newer, ClipContent.TextContent("newer"), true)
            assertEquals(listOf(ClipContent.TextContent("newer")), side.watcher.written.toList())
        } finally {
            side.session.stop()
        }
    }
}
