package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import obrenex.lightshare.integration.FileStaging

class TransferSession2(
    @Volatile private var record: JournalRecord,
    private val key: ByteArray,
    private val files: List<File>,
    private val tempFiles: List<File>,
    private val chunkSize: Int,
    private val transferId: String,
    private val expectedChannel: String,
    private val enabled: Boolean,
) : TransferSession {
    private val client =
        PathClient(
            ladder = { FallbackLadder.instance.pathLadder() },
            linkProbe = { HubProbe.linkIsUsable() },
            signaling = { peer, offer -> IceSignaling.postOffer(peer, offer) },
            directEnabled = { Prefs.allowInternetDirect },
            stuckThresholdMs = { FallbackLadder.instance.currentThreshold() },
            peerId = { transferId },
        )

    private val events = Channel<InboundMessage>(Channel.UNLIMITED)

    @Volatile
    private var peerId: String? = null

    @Volatile
    private var cancelled = false

    @Volatile
    private var currentPath: String? = null

    /** Byte total reported in the bytes_r2 and throughput metrics. */
    private val byteCounter = ChunkPlan()

    private val lock = Mutex()

    private val startTime: Long = System.currentTimeMillis()

    /** Sent with the transfer_done notice when a direct transfer is delivered. */
    @Volatile
    private var sessionId: String? = null

    /** Applies [update] to the journal record on the IO dispatcher, one update at a time. */
    private suspend fun applyJournalUpdate(
        update: (JournalRecord) -> JournalRecord,
    ) = lock.withLock {
        // Reads the current record and assigns the result under the mutex, so two updates running
        // together cannot overwrite each other's changes.
        record = withContext(Dispatchers.IO) { InternetJournal.update(record, update) }
    }

    /** Handles a terminal transfer status: reports it, records the metrics and updates the
     *  transfer's state (on a direct delivery also sends the transfer_done notice). */
    private suspend fun handleStatus(status: String) {
        if (status == "delivered") client.markOn("done")
        client.logSummary(status, currentPath)
        // Best-effort: close the offer on the server when the transfer was dropped.
        if (status == "dropped") {
            runCatching { InternetApi.cancelOffer(transferId, "error") }
        }
        // Runs for every status, before the status-specific handling.
        AuthSessionManager.submitRecord(record)
        when (status) {
            "delivered" -> {
                val elapsed = System.currentTimeMillis() - startTime
                if (currentPath == "direct") {
                    // No notice is sent until a session id is set, and a failed send is ignored.
                    sessionId?.let { sid ->
                        runCatching {
                            HubConnection.sendBody(
                                "transfer_done",
                                PeerNotice.serializer(),
                                PeerNotice(sid, getUploadId(), "direct"),
                            )
                        }
                    }
                }
                AuthSessionManager.logMetric(
                    "transfer_done",
                    mapOf(
                        "transfer_id" to getUploadId(),
                        "paths" to currentPath,
                        "bytes_r2" to if (currentPath == "direct") 0L else byteCounter.totalBytes,
                        "duration_ms" to elapsed,
                        "throughput_bps" to
                            if (elapsed > 0) byteCounter.totalBytes * 8000L / elapsed else 0L,
                    ),
                )
                updateProgress { markDelivered(it) }
                // Staged files are released only after a delivery; cancelled and failed transfers
                // leave them in place.
                FileStaging.releaseSentFiles(tempFiles)
            }
            "cancelled" -> updateProgress { markCancelled(it) }
            else -> {
                // Any status not listed here, including an unrecognised one, is reported as
                // EXPIRED.
                val code =
                    when (status) {
                        "declined" -> ErrorCode.RECEIVER_DECLINED
                        "suspended" -> ErrorCode.USER_SUSPENDED
                        "dropped" -> ErrorCode.RECIPIENT_UNAVAILABLE
                        else -> ErrorCode.EXPIRED
                    }
                val stage = if (status == "dropped") "offer" else "final"
                AuthSessionManager.logMetric(
                    "transfer_failed",
                    mapOf(
                        "transfer_id" to (peerId ?: transferId),
                        "stage" to stage,
                        "code" to code.name,
                    ),
                )
                updateProgress { markFailed(code, it) }
            }
        }
    }

    companion object {
    }
}
