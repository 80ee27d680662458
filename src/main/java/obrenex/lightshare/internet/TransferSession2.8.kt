package obrenex.lightshare.internet

import java.io.File
import kotlin.time.TimeMark
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

// This part of TransferSession2 sends the path-ready and candidate messages, waits for the
// peer's tunnel, and flushes the transfer state after the last chunk.
// Members used here that are declared in other parts:
//   private fun getUploadId(): String
//   private fun getState(): ChunkedUploader
//   private suspend fun sendNatGuess(): Tunnel?
//   private fun recordFinalStatus(state: TransferState)
//   private suspend fun applyJournalUpdate(update: (JournalRecord) -> JournalRecord)
//   private fun updateProgress(update: (InternetTransfer) -> InternetTransfer)
//   private fun withSentBytes(sentBytes: Long, transfer: InternetTransfer): InternetTransfer
//   private fun markMixed(record: JournalRecord): JournalRecord
class TransferSession2(
    private val keyBytes: ByteArray,
    private val files: List<File>,
    private val tempFiles: List<File>,
    private val chunkSize: Int,
    private val deadline: Deadline,
    private val events: Channel<InboundMessage>,
    private val signaling: ILightSignaling?,
    private val peerId: String,
) : IceSignaling {

    @Volatile private var journal2: JournalRecord? = null

    @Volatile private var sessionId: String? = null

    /** Whether gathered ICE candidates are forwarded to the peer. */
    @Volatile private var candidatesEnabled: Boolean = false

    /** Transport label currently associated with the attached sink. */
    @Volatile private var currentPath: String? = null

    /** When set, the next last-chunk flush clears the saved state instead of fetching it. */
    private var clearStateOnLastChunk: Boolean = false

    @Volatile private var transferId: String? = null

    /** Once set, progress updates are ignored. */
    @Volatile private var finished: Boolean = false

    /**
     * Tries up to two times to obtain a tunnel to the peer within 60 seconds of [start].
     * Before the second attempt waits up to 10 seconds for an inbound message.
     */
    private suspend fun awaitPeerTunnel(start: TimeMark): Tunnel? {
        if (signaling == null) {
            return null
        }
        for (attempt in 0 until 2) {
            // The 60 s budget runs from start across both attempts. For example, with 55 s elapsed
            // 5000 ms remain, so the wait below is capped at 5 s.
            val remainingMs = 60_000L - start.elapsedNow().inWholeMilliseconds
            if (remainingMs <= 0L) {
                return null
            }
            if (attempt > 0) {
                // Any inbound message ends the wait early and is consumed and discarded. A timeout
                // does not stop the attempt, so sendNatGuess still runs.
                withTimeoutOrNull<Unit>(minOf(10_000L, remainingMs)) { events.receive() }
            }
            val tunnel = sendNatGuess()
            if (tunnel != null) {
                return tunnel
            }
        }
        return null
    }

    private suspend fun sendPathReady(durationMs: Long) {
        val id = transferId ?: return
        // Send failures are swallowed, so path_ready is best effort.
        runCatching {
            SignalingClient.send(
                "path_ready",
                PathReadyBody.serializer(),
                PathReadyBody(id, getUploadId(), "direct", durationMs),
            )
        }
    }

    override suspend fun sendCandidates(candidates: List<Candidate>) {
        // Candidates are dropped, not queued, until transferId is set and forwarding is enabled.
        val id = transferId ?: return
        if (candidatesEnabled) {
            runCatching {
                SignalingClient.send(
                    "candidates",
                    CandidatesBody.serializer(),
                    CandidatesBody(id, getUploadId(), candidates),
                )
            }
        }
    }

    private suspend fun finishLastChunk() {
        if (clearStateOnLastChunk) {
            // The flag is reset first so the clear applies to one flush only.
            clearStateOnLastChunk = false
            getState().saveState(null)
            Deadline.markOff(deadline, "last_chunk_done")
            return
        }
        var state = retry { InternetApi.fetchTransferState(sessionId) }
        // This records the status as first fetched, before any route switch.
        recordFinalStatus(state)
        if (state.route == "direct") {
            // A transfer still on the direct route is moved to r2 and marked mixed.
            retry { InternetApi.switchTransfer(sessionId, "r2") }
            currentPath = "mixed"
            applyJournalUpdate { markMixed(it) }
            // The state is fetched again so the saved state shows the switch to r2 rather than the
            // direct route.
            state = retry { InternetApi.fetchTransferState(sessionId) }
        }
        getState().saveState(state)
        // Both branches mark the deadline off only after the state has been saved or cleared.
        Deadline.markOff(deadline, "last_chunk_done")
    }

    private fun reportSentBytes(sentBytes: Long) {
        if (finished) {
            return
        }
        updateProgress { withSentBytes(sentBytes, it) }
    }

    companion object
}
