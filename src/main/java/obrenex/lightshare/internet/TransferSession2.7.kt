package obrenex.lightshare.internet

import java.io.File
import java.util.concurrent.CancellationException
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// This file shows part of the class TransferSession2. This part holds the routine that
// tries to move a running transfer onto a direct tunnel and reports how that attempt ended.
// Members used here and declared in other parts:
//   private suspend fun applyJournalUpdate(transform: (JournalRecord) -> JournalRecord)
//   private fun updateState(transform: (SessionState) -> SessionState)
//   private suspend fun sendPathReady(ms: Long)
//   private suspend fun awaitReconnect(since: TimeMark): Tunnel?
//   private fun withDirectStatus(record: JournalRecord): JournalRecord
//   private fun withDirectDone(record: JournalRecord): JournalRecord
//   private fun markMixed(record: JournalRecord): JournalRecord
//   private fun directState(state: SessionState): SessionState
//   private fun uploadId(): String
//   private fun state(): TransferState
class TransferSession2 : IceSignaling {
    companion object

    @Volatile
    private var journal2: JournalRecord? = null

    private val key: ByteArray = ByteArray(0)

    private val files: List<File> = emptyList()
    private val tempFiles: List<File> = emptyList()
    private val chunkSize: Int = 0

    private val client: NetworkTimer = NetworkTimer()

    private val events: Channel<InboundMessage> = Channel(capacity = Channel.BUFFERED)

    private val connection: HolePunch? = null
    private val bucket: String = ""

    @Volatile
    private var peerId: String? = null

    @Volatile
    private var currentPath: String? = null
    private val clock: TokenBucket = TokenBucket()

    @Volatile
    private var sessionId: String? = null

    @Volatile
    private var cancelRequested: Boolean = false

    /**
     * Returns true only when a direct run finishes. Returns false with no hole punch, on a
     * BAD_STATE answer, or after falling back.
     */
    private suspend fun trySwitchPath(tunnel: Tunnel, reportChange: Boolean): Boolean {
        var current: Tunnel? = tunnel
        try {
            if (connection == null) return false
            try {
                retry { TransferApi.switchTransfer(peerId, "direct") }
            } catch (e: ApiException) {
                // Only a BAD_STATE answer keeps the transfer on r2; anything else is rethrown.
                if (e.reason != ApiErrorReason.BAD_STATE) throw e
                return false
            }
            currentPath = "direct"
            applyJournalUpdate { withDirectStatus(it) }
            // The limiter is reset under its own lock each time the path changes.
            synchronized(clock) { clock.reset() }
            // Only the path_switched metric depends on reportChange; path_ready is always logged.
            if (reportChange) {
                AuthSessionManager.logMetric(
                    "path_switched", mapOf(
                    "transfer_id" to uploadId(), "from" to "r2",
                    "to" to "direct", "bytes_before" to state().bytes.get(),
                ),
                )
            }
            AuthSessionManager.logMetric(
                "path_ready",
                mapOf("transfer_id" to uploadId(), "path" to "direct", "ms" to tunnel.timeout),
            )
            sendPathReady(tunnel.timeout)
            updateState { directState(it) }

            var reconnectSince: TimeMark? = null
            while (true) {
                val active = current ?: break
                val error: Exception? = coroutineScope { runDirect(active) }
                if (error == null) {
                    applyJournalUpdate { withDirectDone(it) }
                    retry { TransferApi.confirmPath(peerId, "direct") }
                    return true
                }
                // The flag is set before throwing so the cancel is recorded even though the
                // finally block still runs.
                if (error is LanCancelException) {
                    cancelRequested = true
                    throw CancellationException("cancelled from the LAN card")
                }
                // Waits up to 3000 ms for the peer to close; a peer close is shut down under
                // NonCancellable and ends the loop, any other failure aborts the tunnel and tries
                // to reconnect.
                val peerClosed = active.awaitClosed(3000L) || active.state.value == TunnelState.PEER_CLOSED
                if (peerClosed) {
                    withContext(NonCancellable) { active.shutdown() }
                } else {
                    active.abort()
                }
                // Cleared so the finally block does not close a tunnel that was already shut down
                // or aborted.
                current = null
                if (peerClosed) break

                // The first failure of a reconnect window starts its clock and sends fresh candidates.
                var since: TimeMark? = reconnectSince
                if (since == null) {
                    since = TimeSource.Monotonic.markNow()
                    reconnectSince = since
                    val candidates = connection?.gatherCandidates() ?: emptyList()
                    val session = sessionId
                    if (session != null) {
                        // A failed candidate post is ignored; the wait for a reconnect goes on.
                        runCatching {
                            SignalingClient.post(
                                "candidates",
                                CandidatesBody.serializer(),
                                CandidatesBody(session, uploadId(), candidates),
                            )
                        }
                    }
                }
                // Null means no reconnect came, which ends the loop and falls back.
                current = awaitReconnect(since)
                val reconnected = current
                if (reconnected != null) {
                    // A successful reconnect clears the window, so a later failure starts a new
                    // clock and sends candidates again.
                    reconnectSince = null
                    sendPathReady(reconnected.timeout)
                }
            }

            // Fallback: the transfer goes back to r2 and the path is recorded as "mixed", not
            // "direct".
            retry { TransferApi.switchTransfer(peerId, "r2") }
            currentPath = "mixed"
            applyJournalUpdate { markMixed(it) }
            synchronized(clock) { clock.reset() }
            AuthSessionManager.logMetric(
                "path_switched", mapOf(
                "transfer_id" to uploadId(), "from" to "direct",
                "to" to "r2", "bytes_before" to 0L,
            ),
            )
            return false
        } finally {
            // Close whichever tunnel is still held, also when cancelled.
            val open = current
            if (open != null) {
                withContext(NonCancellable) { open.close() }
            }
        }
    }

}
