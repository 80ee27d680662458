package obrenex.lightshare.internet

import java.io.File
import kotlin.math.min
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
        // Pending cleanup runs first, even when the early returns below skip sending.
        if (cleanupPending) {
            cleanup.run()
        }
        // Returns silently when the session, peer or connection is not yet known.
        val mySession = sessionId ?: return
        val myPeer = peerId ?: return
        val myConn = connection ?: return
        if (journal.payer == "receiver" && cancelled) {
            runCatching {
                ProgressReporter.sendBody("candidates", CandidatesBody.serializer(),
                    CandidatesBody(sessionId = mySession, target = myPeer, candidates = myConn.candidatesFor()))
            }
        }
    }

    /**
     * Returns null when the index lies past the end of partUrls.
     */
    private fun partUrlAt(manager: ManifestFactory, index: Long): String? =
        manager.journal.partUrls.getOrNull(index.toInt())

    private fun markUploadDone(manager: ManifestFactory) {
        TransferStats.log(manager.client, "upload_done")
    }

    private fun buildLinkContext(manager: ManifestFactory): LinkContext {
        val endpoint = manager.endpoint()
        val concurrency = ChannelLimits.concurrencyFor(manager.channel, manager.payload)
        val channel = manager.channel
        val payload = manager.payload
        // The threshold 16777216 is 16 MiB: a 10 MiB payload on a non-link channel with a base of
        // 4 gets 2 streams, while a base of 1 stays 1.
        val base = ChannelLimits.concurrencyFor(channel, payload)
        // small payloads outside the link channel use at most two streams
        val parallelism = if (channel != "link" && payload.totalBytes <= 16777216L) min(2, base) else base
        return LinkContext(
            endpoint, manager.pageSha256, manager.deviceId, manager.manifest, manager.manifestDigest,
            manager.files, { index: Long -> partUrlAt(manager, index) }, manager::onChunkProgress,
            manager::onChunkError, manager.journal.completedParts, concurrency, { markUploadDone(manager) },
            manager.client, manager.monitor, parallelism = parallelism
        )
    }

    private fun applyCandidates(
        applied: (SyncEvent) -> SyncEvent,
        manager: ManifestFactory,
        state: SyncEvent
    ): SyncEvent {
        val merged = applied(state)
        // Files already present in the applied state win; the manifest only fills an empty list.
        if (merged.files.isNotEmpty()) return merged
        return merged.copy(files = TransferFile.fromManifest(manager.manifest))
    }

    private fun markDelivered(state: SyncEvent): SyncEvent = state.copy(delivered = true)

    private fun clearPending(state: SyncEvent): SyncEvent = state.copy(delivered = false, uploaded = false)

    private fun markUploadedState(state: SyncEvent): SyncEvent = state.copy(uploaded = true)

    /** Records the peer's decision and moves an offered record to accepted. */
    private fun recordAccepted(
        sessionId: String,
        peerId: String,
        decision: String,
        base: JournalRecord
    ): JournalRecord {
        // A repeated peerId replaces that peer's earlier decision in the map.
        val peers = base.peerMap + (peerId to decision)
        // Only an offered record advances; any other state is kept unchanged.
        val next = if (base.state == "offered") "accepted" else base.state
        return base.copy(transferId = sessionId, peerDeviceId = peerId, state = next, peerMap = peers)
    }

    companion object
}
