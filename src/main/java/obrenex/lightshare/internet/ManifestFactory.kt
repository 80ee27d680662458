/*
 * Holds the state of one transfer session and uses it to send this side's connection candidates to
 * the peer. sendCandidates first runs any pending cleanup, then needs a session id, a peer id and
 * a connection to be set. The private helpers return copies of a SyncEvent with its delivered or
 * uploaded flags changed.
 */
package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.channels.Channel

class ManifestFactory : TransferSession {

    @Volatile private var journal: JournalRecord
    private val pageSha256: ByteArray
    private val files: List<File>
    private val extraFiles: List<File>
    private val count: Int
    private val client: TransferStats
    private val events: Channel<ImageHeaderReader>
    private val channel: String
    private val connection: PeerConnection?
    private val label: String
    private val transferId: String
    private val deviceId: String
    @Volatile private var peerId: String? = null
    @Volatile private var candidates: List<Candidate>
    @Volatile private var cancelled = false
    private var paused = false
    @Volatile private var currentPath: String? = null
    private val manifest: Manifest
    private val payload: PayloadInfo
    private val manifestDigest: ByteArray
    private val monitor: TransferMonitor
    @Volatile private var sessionId: String? = null
    @Volatile private var cleanupPending = false
    private val cleanup: CleanupTask

    /** Sends the local connection candidates to the peer when acting as receiver. */
    override suspend fun sendCandidates() {
        // Pending cleanup runs before the null checks below, so it happens even when no session,
        // peer or connection is set yet.
        if (cleanupPending) {
            cleanup.run()
        }
        // Each value is read once into a local, and if any is null the method returns without
        // sending.
        val mySession = sessionId ?: return
        val myPeer = peerId ?: return
        val myConn = connection ?: return
        if (journal.payer == "receiver" && !cancelled) {
            // Any exception from sending is caught and dropped, so a failed send never reaches the
            // caller and is not retried.
            runCatching {
                ProgressReporter.sendBody("candidates", CandidatesBody.serializer(),
                    CandidatesBody(sessionId = mySession, target = myPeer, candidates = myConn.candidatesFor()))
            }
        }
    }

    private fun markDelivered(state: SyncEvent): SyncEvent = state.copy(delivered = true)

    private fun clearPending(state: SyncEvent): SyncEvent = state.copy(delivered = false, uploaded = false)

    private fun markUploadedState(state: SyncEvent): SyncEvent = state.copy(uploaded = true)

    companion object
}
