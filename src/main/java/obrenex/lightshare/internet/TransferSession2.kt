package obrenex.lightshare.internet

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** One outbound or inbound internet transfer. */
internal class TransferSession2 private constructor(
    journal: JournalRecord,
    key: ByteArray,
    files: List<File>,
    tempFiles: List<File>,
    chunkSize: Int,
    client: NetworkTimer,
) : TransferTask {
    /**
     * Uses a chunk size of 0 and a timer labelled "send".
     */
    internal constructor(
        journal: JournalRecord,
        key: ByteArray,
        files: List<File>,
        tempFiles: List<File>,
    ) : this(journal, key, files, tempFiles, 0, NetworkTimer("send"))

    @Volatile private var journal2: JournalRecord = journal
    private val key: ByteArray = key
    private val files: List<File> = files
    private val tempFiles: List<File> = tempFiles
    private val chunkSize: Int = chunkSize
    private val client: NetworkTimer = client

    /**
     * Unlimited capacity, so sending an event never suspends.
     */
    private val events = Channel<InboundMessage>(Channel.UNLIMITED)
    override val events2: Channel<InboundMessage> get() = events
    private val channelId: String = journal2.kind
    /**
     * Request records never take the shared session; other kinds capture it once, at construction.
     */
    private val connection: HolePunch? = if (channelId == "request") null else AuthSessionManager.session
    private val bucket: String = journal2.peerName
    /**
     * Construction throws NullPointerException when the journal has no offerId; the same holds for
     * the prefix, manifest and manifestCt below.
     */
    private val transferId: String = journal2.offerId!!
    private val containerName: String = journal2.resolveOfferId()
    private val expectedChannel: String = TokenParts.prefix(transferId)!!

    /**
     * True when the receiver pays or the record is a request.
     */
    private val enabled: Boolean = journal2.payer == "receiver" ||
            channelId == "request"
    @Volatile private var peerId: String? = journal2.transferId
    /**
     * Throws BAD_STATE until peerId is known; it starts from the journal's transferId.
     */
    private fun requirePeerId(): String = peerId
        ?: throw InternetException(
            ErrorCode.BAD_STATE,
            "no transfer before the accept",
            4,
        )
    private val acceptSignal = CompletableDeferred<Unit>()
    private val lock2 = Mutex()
    @Volatile private var acceptedUrls: Pair<List<PresignedUrl>, Long>? = null
    private var lastState: AnswerMessage? = null
    private val stateChannel = Channel<AnswerMessage>(Channel.UNLIMITED)
    @Volatile private var candidates: List<Candidate> = emptyList()
    /**
     * Conflated, so several wakes before a receive collapse into one.
     */
    private val wakeSignal = Channel<Unit>(Channel.CONFLATED)
    @Volatile private var closing = false
    private var roundStarted = false
    @Volatile private var resumeToken: String? = journal2.resumeToken
    private var offerSent = false

    private val manifest: Manifest = journal2.manifest!!
    private val byteCounter = manifest.toChunkPlan()
    private val digest: ByteArray = CryptoUtil.fromBase64Url(journal2.manifestCt!!)
    private val lock = Mutex()
    private val startTime = System.currentTimeMillis()
    private var transferState: TransferState? = null
    /**
     * createSession runs once, on the first getState; Kotlin's default lazy is synchronized.
     */
    private val lazyState = lazy { createSession(this) }
    private val progress = Gate()
    private val clock = TokenBucket(byteCounter.totalBytes)
    private val inline = ThrottleGate.modeFor(
        journal2.payer,
        journal2.recipientCanPay,
    ) == ThrottleGate.Mode.INLINE

    private var lastChunk = false
    private val roundTracker = RoundTracker()
    @Volatile private var peerSeen = false
    @Volatile private var sessionId: String? = journal2.sessionId
    @Volatile private var cancelRequested = false
    @Volatile private var abortRequested = false
    private var job: Job? = null

    private var networkErrorReported = false
    @Volatile private var uploaded: Boolean = journal2.state == "uploaded"
    private val cleaner = ChannelWaiter()
    private val doneSignal = Channel<Unit>(Channel.CONFLATED)

    private var lastDeadline: Long? = null
    @Volatile private var completed = false


    override fun reset() {
        cancelRequested = true
        job?.cancel()
    }

    override suspend fun awaitStop() {
        // A receiver still waiting for the accept of a minted record: flag the abort and cancel
        // the running job.
        if (journal2.payer == "receiver" && sessionId == null && !acceptSignal.isCompleted) {
            if (journal2.peerUserKey != null) {
                abortRequested = true
                job?.cancel()
            }
        }
    }

    private fun scheduleUpload(
        resume: Boolean,
        urls: List<PresignedUrl>,
        deadline: Long,
        sessionToken: String?,
    ) {
        // Only a fresh upload, with resume false, starts with lastChunk set.
        lastChunk = !resume
        client.logLine(transferId)
        if (sessionToken != null) {
            AuthSessionManager.renameState(sessionToken, containerName, buildState())
        }
        // An uploaded record keeps its Uploaded phase instead of being set back to connecting.
        if (!uploaded) {
            updateProgress { setConnecting(it) }
        }
        // listOfNotNull drops peerId while it is unknown, so the subscriber is then attached under
        // transferId alone.
        AuthSessionManager.attachSubscriber(
            listOfNotNull(transferId, peerId),
            this,
        )
        for ((devKey, devValue) in journal2.devices) AuthSessionManager.emitEvent(devKey, devValue)
        // Until this runs job is null, so reset and awaitStop only set their flags and cancel
        // nothing.
        job = AuthSessionManager.scope.launch {
            uploadChunks(resume, urls, deadline)
        }
    }

    private fun updateProgress(given: (InternetTransfer) -> InternetTransfer) {
        AuthSessionManager.updateEntry(containerName, buildState(), given)
    }

    private fun buildState(): InternetTransfer {
        val state = if (uploaded) TransferPhase.Uploaded else TransferPhase.Connecting
        // Progress is all or nothing here: totalBytes once uploaded, otherwise 0.
        val latest = if (uploaded) byteCounter.totalBytes else 0
        return InternetTransfer(
            offerId = containerName,
            kind = true,
            peerName = bucket,
            phase = state,
            bytesSent = latest,
            lastAckedBytes = 0,
            prepareTaskId = channelId,
            recipientCanPay = inline,
            inline = uploaded,
            totalBytes = byteCounter.totalBytes,
            chunksTotal = manifest.files.size,
            peer = TransferPeer.fromJournalRecord(journal2),
            files = TransferFile.fromManifest(manifest),
        )
    }

    private fun getState() = lazyState.value

    companion object {
        // Known record kinds and payer roles.
        private val KINDS = setOf("own", "contact", "request")
        private val PAYERS = setOf("sender", "receiver")
    }
}
