package obrenex.lightshare.internet

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// This file shows one part of the class TransferSession: downloading one chunk with its URL
// resolution, retries and hash checks, and the finishing step that records a landed chunk.
// Members it uses from other parts of the class:
//   private fun isResumable(): Boolean
//   private fun wantedChunks(): List<Long>
//   private suspend fun prepareChunk(manifest: Manifest, index: Long)
//   private suspend fun acknowledgeChunks(manifest: Manifest, chunks: Iterable<Int>)
//   private suspend fun uploadChunk(manifest: Manifest, offset: Long, url: String, size: Long, sha256: String, elapsed: LongArray): Int
//   private suspend fun updateJournal(transform: (JournalRecord) -> JournalRecord)
//   private fun withLocalPath(record: JournalRecord): JournalRecord
class TransferSession(
    private val resumable: Boolean,
    private val maxRetries: Int,
    private val journal2: NetworkTimer,
    private val presignedUrls: List<PresignedUrl>,
    private val deadline: Long?,
    private val sessionId: String,
    private val remotePath: String,
    private val token: String,
    private val label: String,
    private val fetcher: PresignedUrlCache,
    private val lock: Any,
    private val bytesSent: AtomicLong,
) : IceSignaling {

    @Volatile private var journal: JournalRecord? = null

    @Volatile private var chunkState: AckBatcher? = null

    /** The acked-chunk bitmap - index == chunk index. */
    private lateinit var ackTracker: ChunkBitmap

    /**
     * Thrown when the URL lookup reports that the transfer switched to the direct path.
     */
    private class SwitchedToDirectException : Exception("switched to direct")
    /** Downloads one chunk; false while the chunk is not uploaded yet. */
    private suspend fun downloadChunk(
        m: Manifest, index: Long, scope: CoroutineScope,
    ): Boolean {
        /**
         * The GET entry must report exactly this size, or it is rejected below; bytesSent later
         * counts only the plan length, without the 16.
         */
        val expectedSize =
            m.toChunkPlan().lengthAt(index) + 16
        var tagRetries = 0
        var getRetries = 0
        val elapsed = LongArray(1)
        while (true) {
            val (entry, error) = fetcher.resolveUrl(index) {
                wantedChunks()
            }
            // Every non-null error returns or throws here. "acked" counts as success only if this
            // side already set the bit.
            if (error != null) when (error) {
                "direct" -> throw SwitchedToDirectException()
                "not_uploaded" -> return false        // probably not finished yet
                "acked" -> if (synchronized(lock) { ackTracker.isSet(index) }) return true
                    else throw InternetException(ErrorCode.INTEGRITY,
                        "acked elsewhere")
                else -> throw InternetException(ErrorCode.EXPIRED,
                    "no GET URL: $error")
            }
            // error is null at this point, so this relies on resolveUrl giving an entry whenever
            // it reports no error.
            val get = entry!!
            // Pin down that the entry matches the plan.
            if (get.method != "GET" || get.size != expectedSize || get.sha256 == null) {
                throw InternetException(ErrorCode.BAD_STATE,
                    "GET URL does not match the plan")
            }
            prepareChunk(m, index)

            val startNs = System.nanoTime()

            // 0 = landed, 1 = failed its hash or tag, anything else = the GET failed
            val result = uploadChunk(m, index, get.url, expectedSize, get.sha256, elapsed)
            when (result) {
                0 -> {
                    // uploadChunk stores a nanoTime stamp in elapsed[0], so this is the GET time
                    // measured from startNs.
                    finishChunk(m, index, scope, elapsed[0] - startNs,
                        elapsed[0])
                    return true
                }
                1 -> {
                    // Drop the cached URL so the next pass resolves a fresh one. Hash failures
                    // retry at once, with no backoff.
                    fetcher.removeUrl(index)
                    if (++tagRetries >= 3) throw InternetException(ErrorCode.INTEGRITY,
                        "chunk failed its hash or tag $tagRetries times")
                }
                else -> {
                    fetcher.removeUrl(index)
                    // Six failed GETs in a row end the chunk; each retry waits longer via
                    // backoffDelay.
                    if (++getRetries >= 6) throw InternetException(
                        ErrorCode.NETWORK, "GET kept failing")
                    delay(backoffDelay(getRetries))
                }
            }
        }
    }

    /**
     * Finishing touches: persist the bit to the journal, measure, and ACK.
     */
    private suspend fun finishChunk(
        m: Manifest, index: Long, scope: CoroutineScope,
        getNs: Long, writeNs: Long,
    ) {
        synchronized(lock) {                         // bit set + byte counter atomically
            ackTracker.set(index)
            bytesSent.addAndGet(m.toChunkPlan().lengthAt(index))
        }

        updateJournal { withLocalPath(it) }

        journal2.addSample(getNs, System.nanoTime() - writeNs)
        chunkState!!.chunkLanded(index)
        // Read under the lock so a concurrent finishChunk cannot be half seen.
        val fullNow = synchronized(lock) { ackTracker.isFull() }
        if (fullNow) NetworkTimer.markOn(journal2, "last_byte_down")

        // Launched so the caller does not wait for the drain.
        scope.launch {
            // 1) Wait for the chunk state to drain,
            chunkState!!.awaitDrain(isResumable())
            // 2) find the files that contain this chunk and ACK them.
            val files = m.files
            // Find the first file whose chunk range ends at or after index. This needs files
            // sorted by chunk range.
            var lo = 0
            var hi = files.size
            while (lo < hi) {
                val mid = (lo + hi) ushr 1
                if (JournalCleaner.rangeOf(m, mid).last >= index) hi = mid else lo = mid + 1
            }
            val start = lo
            lo = 0
            hi = files.size
            // end is the first file starting after index. For ranges 0..2, 2..5, 6..9 and index 2,
            // start=0 and end=2, so files 0 and 1 are ACKed.
            while (lo < hi) {
                val mid = (lo + hi) ushr 1
                if (JournalCleaner.rangeOf(m, mid).first <= index) lo = mid + 1 else hi = mid
            }
            val end = lo
            acknowledgeChunks(m, start until end)
        }
    }

}
