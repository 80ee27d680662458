package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

// This file holds one section of TransferSession2. The rest of the class lives in other sections.
internal class TransferSession2 private constructor(
    @Volatile private var record: JournalRecord,
    private val key: ByteArray,
    private val files: List<File>,
    private val tempFiles: List<File>,
    private val chunkSize: Int,
    private val metrics: TransferMetrics,
) : IceSignaling {
    /**
     * The buffer is unlimited, so sending an event never suspends.
     */
    private val events = Channel<InboundMessage>(Channel.UNLIMITED)
    private val transferId: String
    private val client: OfferClient
    private val channelId: String
    private val offerId: String
    private val cloudTransferId: String
    private val expectedChannelId: String
    private val hidden: Boolean
    @Volatile private var peerId: String?
    private val acceptSignal: CompletableDeferred<Unit>
    private val mutex: Mutex
    @Volatile private var acceptedUrls: Pair<List<PresignedUrl>, Long>?
    private var pendingSignal: InboundMessage.Signal?
    private val signals: Channel<InboundMessage.Signal>
    @Volatile private var candidates: List<Candidate>?
    private val closeChannel = Channel<Unit>(Channel.UNLIMITED)
    @Volatile private var finished = false
    private var enabled = false
    private var started: Boolean
    private val connection: EdgeConnections
    private val startTime: Long
    private val signaling: SignalingClient
    private val progressTracker: ProgressTracker
    private val gate: Gate
    @Volatile private var paused = false
    @Volatile private var statusMessage: String?
    @Volatile private var cancelled = false
    private val retryChannel: Channel<Unit>
    private var transferState: TransferState
    @Volatile private var firstByteSent: Boolean

    companion object {
        private val terminalStates: Set<String>
        private val transientStates: Set<String>

        // ─── Journal-Hilfen ──────────────────────────────────────────────────────
        // Reine Feld-Operationen auf dem Journal-Datensatz und dem Übertragungsstand.

        /** Markiert den Journal-Datensatz als „mixed". */
        private fun JournalRecord.markMixed() = copy(state = "mixed")

        /**
         * Reporting cloud-sent bytes clears the direct, waiting and error state.
         */
        private fun UploadTransfer.withSentBytes(bytes: Long) = copy(
            bytesDone = bytes,
            phase = TransferPhase.SendingViaCloud,
            direct = false,
            waitingForAccept = false,
            error = null,
        )

        /** Setzt die Phase auf „abgebrochen". */
        private fun UploadTransfer.markCancelled() = copy(phase = TransferPhase.Cancelled)

        /**
         * Setting bytesDone to totalBytes makes a delivered transfer read as complete.
         */
        private fun UploadTransfer.markDelivered() = copy(
            phase = TransferPhase.Delivered,
            bytesDone = totalBytes,
            inProgress = false,
            waitingForAccept = false,
        )

        /**
         * Unlike markFailedWithError, this also clears the retrying flag.
         */
        private fun UploadTransfer.markFailedWithCode(code: ErrorCode) = copy(
            phase = TransferPhase.Failed,
            direct = false,
            retrying = false,
            error = TransferError(code),
        )

        private fun UploadTransfer.markCancelledIndirect() = copy(
            phase = TransferPhase.Cancelled,
            direct = false,
        )

        private fun UploadTransfer.markFailedWithError(error: TransferError) = copy(
            phase = TransferPhase.Failed,
            direct = false,
            error = error,
        )
    }

    private suspend fun handleOfferState(body: OfferStateBody) {
        val state = body.state
        if (state == "accepted") {
            if (body.urls.isNotEmpty() && body.expiresAt != null && this.acceptedUrls == null && body.transferId != null) {
                // The accepted URLs are kept only when the transfer's channel matches this session
                // and it belongs to the bound peer, or no peer is bound yet. A second "accepted"
                // message never replaces URLs already stored.
                if (ChannelIds.channelOf(body.transferId) == expectedChannelId &&
                    (this.peerId == null || this.peerId == body.transferId)
                ) {
                    this.acceptedUrls = body.urls to body.expiresAt
                }
            }
            // accept runs for every "accepted" message, even when its URLs were rejected or
            // missing.
            return this.accept(body.byDevice, body.byDeviceSpkiB64, body.transferId)
        }
        if (state == "needs_subscription") {
            // The subscription flag is shown only while the accept is still pending. After
            // acceptance the state has no effect.
            if (!acceptSignal.isCompleted) {
                updateProgress { it.setFlagged() }
            }
        } else {
            // Any other state maps to an error code and aborts. States with no code are ignored.
            val code = ThrottleGate.errorFor(body.state)
            if (code != null) throw KindException(reasonText(code))
        }
    }

    private suspend fun recordProgress(bytes: Long, state: String) {
        applyJournalUpdate { withProgress(it, bytes, state) }
    }

    // Either folds the link's byte count into the progress tracker, or marks the first uploaded byte once.
    private fun onUploadTick(counted: Boolean) {
        if (counted) {
            // The lock keeps concurrent ticks from interleaving tracker updates. Progress is
            // reported outside the lock.
            val sent = synchronized(progressTracker) {
                progressTracker.update(getState().bytesSent)
            }
            reportProgress(sent)
            return
        }
        // The first uncounted tick records "first_byte_up". Later ticks skip the mark.
        if (!firstByteSent) {
            firstByteSent = true
            metrics.mark("first_byte_up")
        }
    }
}
