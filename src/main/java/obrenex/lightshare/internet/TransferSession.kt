/*
 * Receives one internet transfer on this device. It waits for the sender's key when none was
 * handed in, reads and checks the server's transfer state, fetches and verifies the encrypted
 * manifest, then downloads, hashes, decrypts and writes each chunk into destination files,
 * acknowledging chunks and finishing files as they complete. Control starts in start(), which
 * launches processQueue. processQueue calls connectWithRetry, which alternates runSession on the
 * relay path with waitForCompletion while the server has moved the transfer to the direct path.
 * The chunk bitmap, the queued offsets and the finished-file set are guarded by lock, and journal
 * writes are serialized by mutex, each replacing the volatile journal. Failures travel as
 * KindException, InternetException or SwitchedToDirectException and are mapped to row phases in
 * processQueue; the companion accepts offers or resumes journal records and ends by starting a new
 * session.
 */
package obrenex.lightshare.internet

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.AppState
import obrenex.lightshare.AppTransfers
import obrenex.lightshare.clipboard.ReceivedClipboard
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.PathRegistry
import obrenex.lightshare.utils.uniqueName
import org.bouncycastle.crypto.InvalidCipherTextException
import obrenex.lightshare.TransferState as LanTransferState

// A punch to the sender, run when the direct path is tried.
private typealias ProviderSpec = suspend () -> Tunnel?

class TransferSession private constructor(
	@Volatile private var journal: JournalRecord,
	payload: ByteArray?,
	private val resumable: Boolean,
	private val maxRetries: Int,
	internal val networkTimer: NetworkTimer,
	private val presignedUrls: List<PresignedUrl>,
	private val deadline: Long?,
) : IceSignaling {

	/**
	 * Unlimited, so sending never suspends and inbound messages queue without bound. A receive just accepted keeps
	 * what came for its offer during the accept.
	 */
	override val events: Channel<InboundMessage> = AuthSessionManager.acceptingEvents(journal.offerId!!) ?: Channel(Channel.UNLIMITED)
	// The transfer id keys server calls, acks and peer notices. The `!!` throws for a record
	// without one, so the companion's paths set or check it before building a session.
	private val sessionId: String = journal.transferId!!
	private val remotePath: String = journal.offerId!!
	// Row id used for every applyTransform, for PathRegistry ownership and for the manager's state
	// and delayed checks.
	private val token: String = journal.resolveOfferId()
	// Prefix of the offer id, passed as the label to StreamCipher, KeyWrapper.open and the punch.
	// The `!!` throws when the offer id has no prefix.
	private val label: String = TokenParts.prefix(remotePath)!!
	internal val offer: OfferBody = journal.offer!!
	private val name: String = journal.peerDeviceId!!
	// Total plaintext bytes. It is the base for remaining-space checks in ceilingIo and
	// runTransfer and sizes chunkPlan.
	private val size: Long = offer.totalBytes
	// Holds the unwrapped key. It stays uninitialized until processEvents assigns it, and
	// processQueue and start() test isInitialized to tell whether the key is still awaited.
	private lateinit var payload: ByteArray
	// Completed once a server state shows the manifest uploaded; fetchManifestSerially waits on it
	// before asking for the manifest URL.
	private val manifestGate = CompletableDeferred<Unit>()

	init {
		// The payload is only kept when one was handed in.
		if (payload != null) {
			this.payload = payload
		}
	}

	// Caches presigned GET URLs for this transfer; chunk and manifest URLs are resolved, dropped
	// and refreshed through it.
	private val fetcher = PresignedUrlCache(sessionId)

	// Serializes journal read-modify-write, so concurrent updateJournal and sendFilesFromRange
	// calls each apply their change to the latest record.
	private val mutex = Mutex()

	// Guards ackChannel, acknowledged, ackTracker and ackedChunks, and the bytesSent addition in
	// finishChunk, which chunk workers touch concurrently.
	internal val lock = Any()

	// Bytes of chunks held locally. runTransfer sets it from the bitmap and finishChunk adds each
	// new chunk's plaintext length.
	private val bytesSent = AtomicLong()
	// Bytes of GET attempts still running; every attempt subtracts its own count when it ends.
	// Progress is the sum: two held 1000-byte chunks plus a GET at 300 bytes shows 2300.
	private val bytesReceived = AtomicLong()

	// Progress is raised through this object while synchronized on it, and it is reset when the
	// session changes path.
	internal val chunkPlan = TokenBucket(size)

	@Volatile private var finished: Boolean = false
	// A state fetched ahead of time; runTransfer or waitForCompletion takes it once and clears it,
	// so a stale state is not reused.
	@Volatile private var pendingState: TransferState? = null
	// Batches chunk indices awaiting acknowledgement to the server. drainAll feeds doneAcks, and
	// runSession replaces it for each run.
	@Volatile private var chunkState: AckBatcher = AckBatcher()
	// Read once at construction. It decides whether finishing goes through verifyDestination and
	// whether finishProcessing clears the pending entry.
	private val finished2: Boolean = AuthSessionManager.isPending(remotePath)

	// Conflated, so any number of enqueues between wake-ups cause a single URL refresh in
	// uploadPendingParts.
	private val wakeups = Channel<Unit>(Channel.CONFLATED)
	// Offsets ready to download, consumed by the sender loops. runSession replaces it, because
	// runTransfer closes it once every chunk is held.
	internal var ackChannel = Channel<Long>(Channel.UNLIMITED)
	// Every offset queued during this run, used to drop duplicate queueing; downloadChunk removes
	// an offset the server reports as not uploaded.
	internal val acknowledged = HashSet<Long>()
	// Completed by the sentinel Ready offset or by a polled state with the manifest uploaded and
	// every chunk ready.
	private var completion = CompletableDeferred<Unit>()
	// Local bitmap of chunks written and verified here. finishChunk sets bits and its encoding is
	// saved as the journal's uploadedBitmap.
	internal lateinit var ackTracker: ChunkBitmap
	// Prefetcher created by fetchManifest for small offers; runTransfer drains its buffered chunks
	// once and then clears it.
	@Volatile private var activeBatch: ChunkPrefetcher? = null
	// Bytes downloaded into prefetch buffers but not yet written; downloadChunk adds them and
	// transferChunk removes them after the write.
	private val pendingBytes = AtomicLong()
	// Indices of files already accepted, despite the name. acceptFiles checks and extends it under
	// lock so a file is accepted only once.
	private val ackedChunks = HashSet<Int>()
	// Request rows never get a direct source.
	private val directSource = if (journal.kind != "request") {
		AuthSessionManager.getSession()
	} else null
	// True while the transfer sits on the direct path. Its initial value comes from a journal left
	// in the "direct" state.
	private val directMode: MutableStateFlow<Boolean> = MutableStateFlow(journal.state == "direct")
	// The peer's latest connection candidates, replaced by each Candidates message from the peer.
	@Volatile private var candidates: List<Candidate> = offer.candidates
	// Conflated signal that wakes syncLoop when new candidates arrive.
	private val directWakeups = Channel<Unit>(Channel.CONFLATED)
	// Set by reset before cancelling, so processQueue can tell a user cancel from other
	// cancellation.
	@Volatile private var cancelRequested: Boolean = false
	private var runJob: Job? = null
	// False only for the first runSession; later relay runs pass true as isResume.
	private var resumed: Boolean = false

	// Resume path: not resumable, no presigned URLs and no deadline. processQueue therefore caches
	// nothing, and start() launches no syncLoop.
	constructor(journal: JournalRecord, payload: ByteArray?, maxRetries: Int) :
		this(journal, payload, false, maxRetries, NetworkTimer("receive"), emptyList(), null)

	override fun reset() {
		// Must be set before the cancel below, since processQueue reads it in its
		// CancellationException handler.
		cancelRequested = true
		runJob?.cancel()
	}


	suspend fun join() {
		runJob?.join()
	}

	// Returns false when there is no manifest or adding its files fails.
	private fun addManifestToClipboard(): Boolean {
		// Without a manifest nothing is added and the row records clipboard=false.
		val manifest = journal.manifest ?: return false
		val destination = journal.destinations.singleOrNull()
		// A directory is passed only when there is exactly one destination; with several or none
		// it is null.
		val directory = if (destination != null) File(destination.location) else null
		return runCatching {
			ReceivedClipboard.addItem(
				manifest.files.map { it.path },
				manifest.files.map { it.size },
				directory,
				journal.peerName ?: MessageFormatter.unknownText(),
			)
		}.onFailure { AuthSessionManager.reportError(it) }.getOrDefault(false)
	}

	// Every row change goes through here: newTask builds a Receiving row that is handed to
	// updateEntry together with the transform for this token.
	private fun applyTransform(transform: (InternetTransfer) -> InternetTransfer) {
		AuthSessionManager.updateEntry(
			token,
			newTask(token, journal.peerName, size, maxRetries, journal.kind, TransferPeer.fromJournalRecord(journal)),
			transform,
		)
	}

	// Internal sentinel – thrown to abort quietly when the session switches to direct.
	private class SwitchedToDirectException : Exception("switched to direct")

    // Shared by processEvents2 and waitForCompletion, each of which re-arms it with its own
    // progress source before receiving.
    private val liveness = ChannelWaiter()
    // Set when a network failure ends the run; finishProcessing then marks the row updated and
    // keeps the pending entry for a later attempt.
    private var networkRetried: Boolean = false
    @Volatile
    private var pendingManifest: Tunnel? = null
    @Volatile
    private var dirty: Boolean = false

    /**
     * Runs the transfer: finalizes the files unless the journal is already
     * placed, sends the completion, and maps each failure to its status.
     */
    private suspend fun processQueue() {
        // Order matters here: URLs are cached, the key is awaited, the relay or direct run
        // finishes, the journal is marked placed, and only then is completion posted.
        try {
            // Hand the GET URLs to the URL cache when a deadline is set.
            deadline?.let { dl ->
                val presignedGets = this@TransferSession.presignedUrls.filter { it.method == "GET" }
                fetcher.cacheUrls(presignedGets, dl)
            }

            // With no key handed in, wait for the Key message first; every decrypting step below
            // reads payload.
            if (!::payload.isInitialized) {
                processEvents()
            }

            // A journal already "placed" had its files finalized in an earlier run, so only the
            // completion post remains.
            if (journal.state != "placed") {
                // Fetches and validates the transfer state against the offer before any download;
                // the result is left in pendingState for runTransfer.
                fetchTransferState()

                val succeeded = coroutineScope { connectWithRetry() }
                // False means the transfer ended on the direct path, which already marked the row
                // received, so relay finalization and completion are skipped; finally still runs.
                if (!succeeded) return

                NetworkTimer.markOn(networkTimer, "files_finalized")
                // The acks still queued become doneAcks in the placed journal, and sendCompletion
                // posts them.
                val files = chunkState.drainAll()
                updateJournal { withPlaced(files, it) }

                // When a pending entry existed and the handler saved the file, the row is only
                // marked received; otherwise the files go to the clipboard.
                if (finished2 && verifyDestination()) {
                    applyTransform { withReceived(it) }
                } else {
                    val ok = addManifestToClipboard()
                    applyTransform { withReceivedFlag(ok, it) }
                }
            }

            sendCompletion()
        } catch (e: KindException) {
            networkTimer.sendLine(e.kind)
            persistJournal(true)
            flushPending(false)
            when (e.kind) {
                "cancelled" -> applyTransform { withCancelled(it) }
                "superseded" -> {
                    applyTransform { withCancelledName(it) }
                    AuthSessionManager.scheduleDelayedCheck(token)
                }
                else -> applyTransform { markSent(it) }
            }
        } catch (e: CancellationException) {
            if (cancelRequested) {
                // The coroutine is already cancelled, so without NonCancellable the suspending
                // calls in cancelTransfer would fail at once.
                withContext(NonCancellable) { cancelTransfer("user", null) }
            }
            throw e
        } catch (e: InternetException) {
            if (e.errorCode == ErrorCode.NETWORK) {
                applyTransform { withFailure(e, it) }
                networkRetried = true
            } else {
                cancelTransfer("error", e.details)
            }
        } catch (e: Exception) {
            // Any other exception becomes an INTERNAL failure and cancels the transfer on the
            // server and with the peer.
            AuthSessionManager.logUnexpected(e)
            cancelTransfer("error", InternetError(ErrorCode.INTERNAL))
        } finally {
            finishProcessing()
        }
    }

    // Runs on every exit path of processQueue.
    private fun finishProcessing() {
        val manager = AuthSessionManager
        // Stops routing hub events for this transfer to the session.
        manager.detachSubscriber(this)
        if (networkRetried) manager.markUpdated(token)
        // Without a network failure, release the pending entry for this path.
        if (finished2 && !networkRetried && manager.isPending(remotePath)) {
            manager.clearPending(remotePath)
            runCatching { manager.handler?.remove(remotePath) }
        }
    }
    private suspend fun verifyDestination(): Boolean
    {
        // Only a receive with a single destination has a file to hand to the handler; otherwise
        // matched stays false.
        val written = journal.destinations.singleOrNull()?.let { File(it.location) }

        val matched = try
        {
            // A missing handler or a thrown error also counts as no match.
            written?.let { AuthSessionManager.handler?.save(remotePath, it) } ?: false
        }
        catch (error: Throwable)
        {
            AuthSessionManager.logUnexpected(error)
            false
        }

        // The pending entry is cleared whether or not the save matched.
        AuthSessionManager.clearPending(remotePath)

        if (matched) return true

        // On a miss the manager's state for the row is detached and every manifest file is
        // recorded in the received history.
        AuthSessionManager.detachState(token)
        journal.manifest?.let { saveReceivedHistory(it, it.files.indices) }

        return false
    }

    // Returns once a valid key is unwrapped and stored; a cancel notice or a terminal state throws
    // instead.
    private suspend fun processEvents()
    {
        // Messages not meant for this step are put back on the channel when it ends.
        val strays = mutableListOf<InboundMessage>()

        try
        {
            while (true)
            {
                // Suspends until a message arrives; the channel is unlimited, so nothing is lost
                // while waiting.
                val item = events.receive()
                when (item)
                {

                    is InboundMessage.Key -> if (item.from == name &&
                            item.body.offerId == remotePath && item.body.transferId == sessionId)
                    {
                        // Only a key wrapped for this device is taken.
                        if (item.body.to != InternetApi.resolveService().fingerprint) continue

                        val unwrapped = try
                        {
                            KeyWrapper.unwrapKey(item.body.wrapped, InternetApi.resolveService())
                        }
                        catch (error: Throwable)
                        {
                            null
                        }

                        // A key that fails to unwrap ends the transfer as an INTEGRITY failure,
                        // with no wait for another key.
                        unwrapped ?: throw InternetException(ErrorCode.INTEGRITY, "the key does not " + "open")

                        payload = unwrapped
                        // The wrapped form is saved so a resume from the journal can unwrap the
                        // key again, as handleRecord does.
                        updateJournal { it.copy(wrappedKt = item.body.wrapped) }
                        applyTransform { it.copy(waitingForKey = false) }
                        return
                    }

                    is InboundMessage.Notice -> if (isTransferCancel(item))
                    {
                        // reasonFor maps the wire reason: "user" becomes cancelled, "superseded"
                        // stays, anything else, including a missing reason, becomes expired.
                        throw KindException(reasonFor(item.body.reason ?: ""))
                    }
                    else
                    {
                        strays.add(item)
                    }

                    is InboundMessage.State ->
                    {

                        // A terminal status ends the wait at once, with its reason mapped as in
                        // reasonFor except that "cancelled" is matched directly.
                        if (item.event.state in JsonConfig.terminalStatuses)
                        {
                            throw KindException(when (item.event.reason) { "cancelled" -> "cancelled"
                                "superseded" -> "superseded"
                                else -> "expired"
                            })
                        }

                        // A superseded event while this device still holds the transfer is kept as
                        // a stray and the wait goes on.
                        if (item.event.reason == "superseded" && checkForbidden())
                        {
                            throw KindException("superseded")
                        }

                        strays.add(item)
                    }

                    else -> strays.add(item)
                }
            }
        }
        finally
        {
            // Strays go back on the channel in the order they arrived, so the relay or direct loop
            // that follows still sees them.
            strays.forEach { events.trySend(it) }
        }
    }

    // A cancel counts when it names this transfer and comes from the peer, or comes through the
    // hub with reason "superseded".
    private fun isTransferCancel(notice: InboundMessage.Notice): Boolean =
        notice.type == "transfer_cancel" && notice.body.transferId == sessionId &&
                (notice.from == name || (notice.viaHub && notice.body.reason == "superseded"))

    // True when the transfer was claimed by another device, or access to it is forbidden.
    private suspend fun checkForbidden(): Boolean
    {
        // Another device id as receiver means the transfer was claimed elsewhere; a null receiver
        // means it is still open to this device.
        return try
        {
            val state = InternetApi.getTransferState(sessionId)
            state.receiverDeviceId != null &&
                state.receiverDeviceId != InternetApi.resolveService().fingerprint
        }
        catch (error: InternetException)
        {
            // Only FORBIDDEN counts as lost; other InternetException codes return false, and other
            // exception types propagate.
            error.errorCode == ErrorCode.FORBIDDEN
        }
    }

    private suspend fun fetchTransferState()
    {
        // The state is retried, and a plan that differs from the accepted offer is refused before
        // any chunk is fetched.
        val state = retry()
        { InternetApi.getTransferState(sessionId) }

        if (!state.matches(offer)) throw InternetException(ErrorCode.BAD_STATE,
                "the offer's plan is not the transfer's")

        // Handed to the next runTransfer or waitForCompletion so they need not fetch it again.
        pendingState = state
    }

    private suspend fun runSession(isResume: Boolean): Boolean
    {
        // The bitmap is rebuilt from the journal, so a rerun after the direct path, where the
        // journal was cleared, starts from an empty bitmap.
        synchronized(lock)
        {
            ackChannel = Channel(Channel.UNLIMITED)
            acknowledged.clear()
            ackTracker = ChunkBitmap
                    .fromEncoded(journal.uploadedBitmap, offer.chunkCount)
        }
        // The per-run fields are reset so a rerun does not inherit completion, acks, byte counts
        // or prefetched chunks from the run before it.
        completion = CompletableDeferred()
        chunkState = AckBatcher()
        bytesSent.set(0)
        bytesReceived.set(0)
        activeBatch?.clear()
        activeBatch = null
        pendingBytes.set(0)

        return try
        {
            // SessionRunner drives this run within its own coroutine scope; its Boolean is whether
            // the relay receive finished.
            coroutineScope { SessionRunner(isResume, this@TransferSession).run(this) }
        }
        catch (switched: SwitchedToDirectException)
        {
            // A switch to the direct path is not an error here: false sends connectWithRetry to
            // suspendTransfer.
            false
        }
    }

    // Polling tolerates network failures by returning null; any other InternetException is
    // rethrown.
    private suspend fun fetchState(): TransferState? = try {
        InternetApi.instance.getTransferState(sessionId)
    } catch (e: InternetException) {
        if (e.errorCode == ErrorCode.NETWORK) {
            null
        } else throw e
    }

    private fun onCandidatesUpdate(message: InboundMessage.Candidates) {
        // Candidates from anyone other than the peer are ignored.
        if (message.from != name) return
        candidates = message.body.candidates
        // Wakes syncLoop so it can punch again with the new candidates.
        directWakeups.trySend(Unit)
    }

    override suspend fun addCandidates(candidates: List<Candidate>) {
        // With no direct source, as for request rows, nothing is sent.
        if (directSource == null) return
        // Failures to send are ignored; the peer just does not learn the new candidates.
        runCatching {
            HubConnection.instance.sendBody(
                "candidates", CandidatesBody.serializer(),
                CandidatesBody(name, sessionId, candidates),
            )
        }
    }

    /**
     * Closes the pending spec under [NonCancellable] and unregisters the session. With
     * [awaitRelease] the unregistration is awaited, otherwise it is launched on the app scope.
     */
    private suspend fun flushPending(awaitRelease: Boolean) {
        // Calls without a new punch since the last flush return at once.
        if (!dirty) return
        dirty = false
        val pending = pendingManifest
        if (pending != null) {
            withContext(NonCancellable) {
                pending.closeGracefully()
            }
        }
        val release: suspend () -> Unit = { AuthSessionManager.releaseSession(sessionId) }
        if (!awaitRelease) {
            AppState.scope.launch { release() }
            return
        }
        // The release runs on the app scope and is then joined, so the caller waits for it to
        // finish.
        AppState.scope.launch { release() }.join()
    }

    /**
     * Runs the event loop on the inbound channel until a terminal message or state
     * throws.
     */
    private suspend fun processEvents2() {
        // Armed with currentProgress as the progress source; when no message arrives in time, the
        // null branch below polls the server.
        liveness.arm({ currentProgress() })
        while (true) {
            when (val message = liveness.receiveWithTimeout(events)) {
                is InboundMessage.Ready -> {
                    // A Ready event may carry a presigned GET, which is cached with the event's
                    // expiry.
                    message.event.toPresignedUrl()?.let {
                        fetcher.cacheUrls(listOf(it), message.event.expiresAt!!)
                    }
                    when (message.event.i) {
                        // Sentinel offset: the transfer is complete.
                        4294967295L ->
                            completion.complete(Unit)
                        else -> enqueue(message.event.i)
                    }
                }
                is InboundMessage.Notice -> if (isTransferCancel(message))
                    throw KindException(reasonFor(message.body.reason ?: ""))
                is InboundMessage.State -> {
                    val payload = message.event
                    // Re-check before giving up.
                    if (payload.reason == "superseded" && checkForbidden()) {
                        throw KindException("superseded")
                    }
                    // The server moved the transfer to the direct path; runSession catches this
                    // and returns false.
                    if (payload.path == "direct") {
                        throw SwitchedToDirectException()
                    }
                    // "done" is terminal but not a failure: completion comes through the sentinel
                    // offset or applyTransferState.
                    if (JsonConfig.terminalStatuses.contains(payload.state) && payload.state != "done") {
                        throw KindException(
                            if (payload.reason == "cancelled") "cancelled" else "expired",
                        )
                    }
                }
                is InboundMessage.Candidates -> onCandidatesUpdate(message)
                null -> {
                    // No message within the timeout: poll the authoritative state instead.
                    val state = fetchState()
                    // The waiter learns whether the poll brought progress: completion or at least
                    // one newly queued offset.
                    liveness.updateState(state != null && applyTransferState(state))
                }
                else -> {}
            }
        }
    }

    /**
     * Applies a polled transfer state. Returns true when the transfer completed or any
     * new offset was queued.
     */
    private fun applyTransferState(state: TransferState): Boolean {
        // Checks run in order: the direct path first, then a terminal state other than "done",
        // then the bitmap.
        if (state.path == "direct") {
            throw SwitchedToDirectException()
        }
        if (state.isKnownState() && state.state != "done") {
            throw KindException("expired")
        }
        val ready = ChunkBitmap.fromEncoded(state.uploadedBitmap, offer.chunkCount)
        // Completion is attempted only when the manifest is uploaded and every chunk is ready;
        // complete returns false if it was already completed.
        var woke = state.manifestUploaded && ready.isFull() && completion.complete(Unit)
        // Each ready offset is offered to enqueue. With 4 chunks, ready bits {0, 2} and chunk 0
        // held here, only 2 is queued and true is returned.
        for (offset in 0L until offer.chunkCount) {
            if (ready.isSet(offset) && enqueue(offset)) {
                woke = true
            }
        }
        return woke
    }

    /**
     * Queues [offset] unless it is out of range, already acknowledged or already queued.
     * Returns true when it was queued.
     */
    private fun enqueue(offset: Long): Boolean {
        synchronized(lock) {
            // An offset outside 0 until chunkCount, such as the sentinel, is never queued.
            if (offset !in 0L until offer.chunkCount) {
                return false
            }
            // The isInitialized test covers calls made before a bitmap exists.
            if (::ackTracker.isInitialized && ackTracker.isSet(offset)) {
                return false
            }
            // add returns false for an offset queued earlier this run, so each offset is queued at
            // most once.
            if (!acknowledged.add(offset)) {
                return false
            }
            // The channel is unlimited, so trySend does not suspend while holding the lock.
            ackChannel.trySend(offset)
        }
        // Signalled outside the lock; the conflated channel collapses repeated signals.
        wakeups.trySend(Unit)
        return true
    }

    /** Queued offsets that are not acknowledged yet. */
    private fun pendingOffsets(): List<Long> =
        synchronized(lock) {
            // Needs ackTracker set; runSession initializes it before anything can wake the
            // refresher.
            acknowledged.filter { !ackTracker.isSet(it) }
        }

    /**
     * On every wake-up, refreshes the presigned URLs of the pending offsets. Failures
     * other than cancellation are ignored until the next wake-up.
     */
    private suspend fun uploadPendingParts(): Nothing {
        // Never returns on its own; runTransfer cancels it when the sender loops finish.
        while (true) {
            wakeups.receive()
            try {
                // Refreshes the URLs of every queued but unheld offset in one call.
                fetcher.fetchChunked(pendingOffsets())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Retried on the next wake-up.
            }
        }
    }

  internal suspend fun runTransfer() {
    // A state fetched by fetchTransferState is used once; later runs fetch their own.
    val claimed = pendingState?.also { pendingState = null }
      ?: retry { InternetApi.instance.getTransferState(sessionId) }
    if (claimed.path == "direct")
      throw SwitchedToDirectException()
    // A journal with a manifest and a full local bitmap is already received locally, so a terminal
    // server state does not stop it.
    val resumed = journal.manifest != null &&
      ChunkBitmap.fromEncoded(journal.uploadedBitmap, offer.chunkCount).isFull()
    if (claimed.isKnownState() && !resumed)
      throw KindException("expired")
    // A manifest in the journal is reused; otherwise it is fetched, which also records a
    // "manifest" mark.
    val manifest = journal.manifest
      ?: fetchManifest(claimed).also { NetworkTimer.markOn(networkTimer, "manifest") }
    applyTransform { it.copy(files = TransferFile.fromManifest(manifest)) }
    val plan = manifest.toChunkPlan()
    // The local bitmap mirrors what the journal already holds here.
    synchronized(lock) {
      // The bitmap is rebuilt with the plan's chunk count from the manifest.
      ackTracker = ChunkBitmap.fromEncoded(journal.uploadedBitmap, plan.chunkCount)
    }
    val sentAck = ChunkBitmap.fromEncoded(claimed.ackedBitmap, plan.chunkCount)
    // Every chunk the server shows as acked must be held here. With server ack bit 3 set and local
    // bit 3 clear, the transfer fails as INTEGRITY.
    for (index in 0 until plan.chunkCount) {
      if (sentAck.isSet(index) && !ackTracker.isSet(index))
        throw InternetException(ErrorCode.INTEGRITY, "acked chunk missing here")
    }
    // Held chunks count as done. With chunk lengths 100, 100 and 50 and bits 0 and 2 set,
    // bytesSent becomes 150.
    bytesSent.set((0 until plan.chunkCount).filter { ackTracker.isSet(it) }.sumOf { plan.lengthAt(it) })
    if (!ackTracker.isFull())
      // Space is checked only for the bytes still missing, size minus bytesSent.
      withContext(Dispatchers.IO) { JournalCleaner.ensureSpace(cacheFile(), size - bytesSent.get()) }
    // Destinations are built once; a resumed run keeps the names it already chose.
    if (journal.destinations.isEmpty()) {
      val fresh = withContext(Dispatchers.IO) { buildDestinations(manifest) }
      updateJournal { it.copy(destinations = fresh) }
    }
    synchronized(lock) {
      ackedChunks.clear()
      // Files whose destinations are marked done count as accepted, so acceptFiles skips them.
      ackedChunks.addAll(journal.destinations.filter { it.done }.map { it.i })
    }
    // The shown progress only goes up through raiseTo, under chunkPlan's lock.
    reportProgress(synchronized(chunkPlan) { chunkPlan.raiseTo(currentProgress()) })
    if (!claimed.isKnownState()) {
      // Chunks held here that the peer has not acked yet.
      val pending = (0 until plan.chunkCount).filter { ackTracker.isSet(it) && !sentAck.isSet(it) }
      recordOffsets(pending)
    }
    // Accepts files whose chunks were all held before this run.
    acceptFiles(manifest, manifest.files.indices)
    // With every chunk held there is nothing to download; completion is left to the caller.
    if (ackTracker.isFull()) return
    // Queues every chunk the server already reports as ready before the loops start.
    applyTransferState(claimed)
    coroutineScope {
      // These two loops never end by themselves; they are cancelled at the end of this scope.
      val recv = launch { processEvents2() }
      val renew = launch { uploadPendingParts() }
      val probe = activeBatch
      if (probe != null) {
        // Chunks prefetched while the manifest was fetched are written first through ChunkHandler;
        // a non-null result is logged.
        val result = probe.drainEntries(ChunkHandler(this@TransferSession, manifest, this@coroutineScope)::invoke)
        if (result != null) {
          val (index, length) = result
          networkTimer.logMessage(ChunkPrefetcher.describe(index, length))
        }
      }
      activeBatch = null
      val done = synchronized(lock) { ackTracker.isFull() }
      // Close the frame channel once every chunk is held here.
      if (done) ackChannel.close()
      // The worker count equals the buffer size the policy gives for this chunk size.
      val senders = List(TransferPolicy.bufferSizeFor(plan.chunkSize)) { launch { AckSenderLoop(this@TransferSession, manifest, this@coroutineScope).run() } }
      senders.joinAll()
      NetworkTimer.reportTransferOn(networkTimer, plan.chunkSize, TransferPolicy.bufferSizeFor(plan.chunkSize), plan.chunkCount)
      // When a pending entry exists and completion has not arrived, wait for the ack batch to
      // drain before stopping the loops.
      if (finished2 && !completion.isCompleted)
        chunkState.awaitDrain(true)
      recv.cancel()
      renew.cancel()
    }
    // Check the files again once the workers are done.
    acceptFiles(manifest, manifest.files.indices)
  }

    private suspend fun fetchManifest(state: TransferState): Manifest {
        val totalSize = offer.totalBytes
        // Only offers up to 4 MiB are considered for the prefetching pipeline.
        val window = if (totalSize <= 4194304L) TransferPolicy.bufferSizeFor(offer.chunkSize) else 0
        if (window == 0) {
            return fetchManifestSerially(state)
        }
        val prefetcher = ChunkPrefetcher(window)
        // Set before the state is applied, so runTransfer can drain it later.
        activeBatch = prefetcher
        applyTransferState(state)
        try {
            // The manifest fetch and chunk downloads run together; downloaded chunks stay buffered
            // until runTransfer writes them.
            return prefetcher.runWorkers(ackChannel, { fetchManifestSerially(state) }, { downloadChunk(it) })
        } catch (e: Throwable) {
            // On failure the buffered chunks are dropped along with their byte count.
            activeBatch = null
            pendingBytes.set(0L)
            throw e
        }
    }

    private suspend fun downloadChunk(offset: Long): ChunkPrefetcher.Chunk? {
        val plan = offer.chunkLayout
        // The stored chunk is 16 bytes longer than its plaintext.
        val expectedSize = plan.lengthAt(offset) + 16L
        // Hash failures and GET failures get separate budgets.
        var hashFailures = 0
        var getFailures = 0
        while (true) {
            // The list of queued offsets is handed to resolveUrl along with the offset being
            // resolved.
            val (url, reason) = fetcher.resolveUrl(offset) {
                synchronized(lock) { acknowledged.toList() }
            }
            if (reason != null) {
                when (reason) {
                    "direct" -> throw SwitchedToDirectException()
                    "not_uploaded" -> {
                        // Unqueued so that a later Ready or poll can queue it again; null leaves
                        // no buffered chunk.
                        synchronized(lock) { acknowledged.remove(offset) }
                        return null
                    }
                    "acked" -> {
                        // Acked and held here means nothing to fetch; acked but missing here is an
                        // INTEGRITY failure.
                        if (synchronized(lock) { ackTracker.isSet(offset) }) return null
                        throw InternetException(ErrorCode.INTEGRITY, "acked elsewhere")
                    }
                }
                // Any other reason ends the transfer as EXPIRED.
                throw InternetException(
                    ErrorCode.EXPIRED,
                    "no GET URL: $reason",
                )
            }
            url!!
            // The URL must be a GET for exactly the stored length with a known hash, or the plan
            // and the server disagree.
            if (url.method != "GET" || url.size != expectedSize || url.sha256 == null) {
                throw InternetException(ErrorCode.BAD_STATE, "GET URL does not match the plan")
            }

            val downloadStarted = System.nanoTime()
            // Sized to the chunk's plaintext; fetchChunk fills it exactly or reports failure.
            val buffer = ByteArray(plan.lengthAt(offset).toInt())
            when (fetchChunk(offset, url.url, expectedSize, url.sha256, buffer)) {
                0 -> {
                    // The buffered bytes count as pending until transferChunk writes them.
                    pendingBytes.addAndGet(buffer.size.toLong())
                    return ChunkPrefetcher.Chunk(buffer, System.nanoTime() - downloadStarted)
                }
                1 -> {
                    // A bad chunk may come from a stale URL, so the URL is dropped and resolved
                    // anew before the next try.
                    fetcher.removeUrl(offset)
                    hashFailures++
                    if (hashFailures >= 3) {
                        throw InternetException(
                            ErrorCode.INTEGRITY,
                            "chunk failed its hash or tag $hashFailures times",
                        )
                    }
                }
                else -> {
                    fetcher.removeUrl(offset)
                    getFailures++
                    if (getFailures >= 6) {
                        throw InternetException(ErrorCode.NETWORK, "GET kept failing")
                    }
                    delay(backoffDelay(getFailures))
                }
            }
        }
    }

    /**
     * Streams one chunk straight into [dest], hashing and decrypting as it goes. Returns 0 on
     * success, 1 when the bytes fail verification, 2 when the request itself failed.
     */
    private suspend fun fetchChunk(
        offset: Long,
        url: String,
        expectedSize: Long,
        expectedSha256: String,
        dest: ByteArray,
    ): Int {
        // A fresh cipher and digest per attempt: the digest covers the stored bytes and the cipher
        // is keyed by payload, label and offset.
        val cipher = StreamCipher(payload, label, offset, encrypt = false)
        val digest = MessageDigest.getInstance("SHA-256")
        val sizeRef = Ref.LongRef()
        val fill = Ref.IntRef()
        val metered = AtomicLong(0)
        try {
            val status = try {
                InternetApi.streamDownload(url, networkTimer::setLabel) { chunk: ByteArray, start: Int, length: Int ->
                    sizeRef.element += length
                    metered.addAndGet(length.toLong())
                    bytesReceived.addAndGet(length.toLong())
                    // Bytes past the signed size are neither hashed nor decrypted; the size check
                    // below then rejects the chunk.
                    if (sizeRef.element <= expectedSize) {
                        digest.update(chunk, start, length)
                        val plain = cipher.update(chunk, start, length)
                        // Plaintext that would overflow the buffer is not copied, and the length
                        // check after doFinal then returns 1.
                        if (fill.element + plain.size <= dest.size) {
                            System.arraycopy(plain, 0, dest, fill.element, plain.size)
                            fill.element += plain.size
                        }
                    }
                }
            } catch (e: InternetException) {
                if (e.errorCode != ErrorCode.NETWORK) throw e
                // More bytes than signed means the chunk itself is bad, not the connection.
                return if (sizeRef.element > expectedSize) {
                    1
                } else {
                    2
                }
            }

            if (status != 200) return 2

            // The full signed size must arrive; short and long bodies both count as bad data.
            if (sizeRef.element != expectedSize) return 1

            val actualSha256 =
                digest.digest()
            if (CryptoUtil.toHex(actualSha256) != expectedSha256) {
                return 1
            }

            val plain = try {
                // doFinal yields the last plaintext bytes and checks the tag; a wrong tag throws
                // InvalidCipherTextException.
                cipher.doFinal()
            } catch (e: InvalidCipherTextException) {
                return 1
            }
            // The plaintext must fill the buffer exactly. For a 1000-byte chunk, the copied bytes
            // plus the final bytes must total 1000.
            if (fill.element + plain.size != dest.size) {
                return 1
            }
            System.arraycopy(plain, 0, dest, fill.element, plain.size)
            return 0
        } finally {
            // A finished attempt no longer counts towards the bytes received.
            bytesReceived.addAndGet(-metered.get())
        }
    }
    internal suspend fun transferChunk(
        manifest: Manifest,
        offset: Long,
        chunk: ChunkPrefetcher.Chunk,
        scope: CoroutineScope,
    ) {
        // Prepares the destination files this chunk touches before writing into them.
        sendFilesFromRange(manifest, offset)
        // 在 IO 线程把 chunk 写盘，完成后再结算该 chunk
        val tWriteStart = System.nanoTime()
        withContext(Dispatchers.IO) {
            // A writer per chunk; it is closed in finally even when the write throws.
            val writer = ChunkWriter(manifest)
            try {
                ceilingIo {
                    writer.write(
                        manifest.toChunkPlan().offsetOf(offset),
                        chunk.plain,
                    )
                    writer.flush()
                }
            } finally {
                writer.close()
            }
        }
        // The chunk is written, so its buffered bytes no longer count as pending.
        pendingBytes.addAndGet(-chunk.plain.size.toLong())
        // The write start is passed on, so the recorded write time covers the disk write and the
        // journal update.
        finishChunk(
            manifest,
            offset,
            scope,
            chunk.downloadNs,
            tWriteStart,
        )
    }

    /**
     * 拉取 manifest：最多尝试 3 次，校验长度、哈希与内容一致后写入日志并返回。
     */
    private suspend fun fetchManifestSerially(state: TransferState): Manifest {
        // A transfer whose manifest is uploaded opens the gate itself, so the wait below returns
        // at once; otherwise it waits until the gate is completed.
        if (state.manifestUploaded) {
            // Completing the gate here makes awaitManifestGate return without polling.
            manifestGate.complete(Unit)
        }
        awaitManifestGate()
        val have = ChunkBitmap.fromEncoded(state.uploadedBitmap, offer.chunkCount)
        val done = ChunkBitmap.fromEncoded(journal.uploadedBitmap, offer.chunkCount)
        // Chunks the server has that the journal does not are handed to resolveUrl with the
        // manifest's sentinel offset.
        val missing = (0 until offer.chunkCount).filter { have.isSet(it) && !done.isSet(it) }

        // Up to three attempts. A wrong status, size or hash drops the URL and waits one second; a
        // manifest with the right hash but bad content fails at once.
        repeat(3) {
            val (url, error) = fetcher.resolveUrl(4294967295L) { missing }
            // A switch to the direct path leaves the relay run as in other URL lookups.
            if (error == "direct") throw SwitchedToDirectException()
            if (error != null) {
                throw InternetException(ErrorCode.EXPIRED, "manifest: $error")
            }
            val buffer = ByteArrayOutputStream()
            // retry covers transient failures of a single GET; the bytes are collected in buffer.
            val status = retry { ChunkWriteLambda(buffer, url, this@TransferSession)() }
            val bytes = buffer.toByteArray()
            if (status == 200 && bytes.size.toLong() == offer.manifestBytes) {
                if (CryptoUtil.sha256Hex(bytes) == offer.manifestHash) {
                    val manifest = runCatching {
                        val decoded = JsonConfig.json.decodeFromString(
                            Manifest.serializer(),
                            KeyWrapper.open(payload, label, 4294967295L, bytes).decodeToString(),
                        )
                        // Sizes must be non-negative and add up to totalBytes: files of 3 and 5
                        // with a total of 8 pass, while a total of 9 is refused.
                        val consistent = decoded.v == 1 &&
                            decoded.files.all { it.size >= 0L } &&
                            decoded.files.sumOf { it.size } == decoded.totalBytes &&
                            ChunkPlan.isValidPlan(decoded.toChunkPlan())
                        require(consistent) { "inconsistent manifest" }
                        decoded
                    }.getOrNull()
                    // A manifest that parses but gives a different chunk layout than the offer is
                    // refused.
                    if (manifest != null && manifest.toChunkPlan() == offer.chunkLayout) {
                        val hasUnsafePath = manifest.files.any { !PathSanitizer.isSafeRelativePath(it.path) }
                        if (!hasUnsafePath &&
                            manifest.files.map { it.path }.toSet().size == manifest.files.size
                        ) {
                            // Saved before returning, so a resume reuses this manifest and does
                            // not fetch it again.
                            updateJournal { it.copy(manifest = manifest) }
                            return manifest
                        }
                    }
                    throw InternetException(ErrorCode.INTEGRITY, "manifest rejected")
                }
            }
            // The URL is dropped so the next attempt gets a fresh one.
            fetcher.removeUrl(4294967295L)
            delay(1000L)
        }
        throw InternetException(ErrorCode.INTEGRITY, "manifest failed its hash")
    }

    /** Downloads one chunk; false while the chunk is not uploaded yet. */
    internal suspend fun downloadChunk(
        m: Manifest, index: Long, scope: CoroutineScope,
    ): Boolean {
        // The stored chunk length is its plaintext length plus the same 16 bytes as in the
        // prefetch path.
        val expectedSize =
            m.toChunkPlan().lengthAt(index) + 16
        var tagRetries = 0
        var getRetries = 0
        // uploadChunk writes the time its GET ended into slot 0.
        val elapsed = LongArray(1)
        while (true) {
            // The list of queued but unheld offsets is handed to resolveUrl.
            val (entry, error) = fetcher.resolveUrl(index) {
                pendingOffsets()
            }
            // The reasons mirror the prefetch path, except that not_uploaded returns false so the
            // caller can try this chunk later.
            if (error != null) when (error) {
                "direct" -> throw SwitchedToDirectException()
                "not_uploaded" -> return false        // probably not finished yet
                "acked" -> if (synchronized(lock) { ackTracker.isSet(index) }) return true
                    else throw InternetException(ErrorCode.INTEGRITY,
                        "acked elsewhere")
                else -> throw InternetException(ErrorCode.EXPIRED,
                    "no GET URL: $error")
            }
            val get = entry!!
            // Pin down that the entry matches the plan.
            if (get.method != "GET" || get.size != expectedSize || get.sha256 == null) {
                throw InternetException(ErrorCode.BAD_STATE,
                    "GET URL does not match the plan")
            }
            // Destination files are prepared before uploadChunk starts writing into them while
            // streaming.
            sendFilesFromRange(m, index)

            val startNs = System.nanoTime()

            // 0 = landed, 1 = failed its hash or tag, anything else = the GET failed
            val result = uploadChunk(m, index, get.url, expectedSize, get.sha256, elapsed)
            when (result) {
                0 -> {
                    // The GET time runs from start to the end of the GET; finishChunk measures the
                    // write from that end.
                    finishChunk(m, index, scope, elapsed[0] - startNs,
                        elapsed[0])
                    return true
                }
                1 -> {
                    // The budgets and backoff match the prefetch path: three bad chunks or six
                    // failed GETs end the transfer.
                    fetcher.removeUrl(index)
                    if (++tagRetries >= 3) throw InternetException(ErrorCode.INTEGRITY,
                        "chunk failed its hash or tag $tagRetries times")
                }
                else -> {
                    fetcher.removeUrl(index)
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
        // The bit and the byte count change together, so progress and the bitmap agree at every
        // point.
        synchronized(lock) {                         // bit set + byte counter atomically
            ackTracker.set(index)
            bytesSent.addAndGet(m.toChunkPlan().lengthAt(index))
        }

        // Persisted at once, so a restart does not download this chunk again.
        updateJournal { it.copy(uploadedBitmap = synchronized(lock) { ackTracker.encode() }) }

        networkTimer.addSample(getNs, System.nanoTime() - writeNs)
        // The index joins the ack batch; the sender loops post the batch.
        chunkState.enqueue(index)
        val fullNow = synchronized(lock) { ackTracker.isFull() }
        if (fullNow) NetworkTimer.markOn(networkTimer, "last_byte_down")

        // Launched so the caller can take the next chunk while this one waits for its ack batch.
        scope.launch {
            // 1) Wait for the chunk state to drain,
            chunkState.awaitDrain(resumable)
            // 2) find the files that contain this chunk and ACK them.
            val files = m.files
            // Binary search for the first file whose chunk range ends at or after index; the
            // ranges must be sorted by chunk.
            var lo = 0
            var hi = files.size
            while (lo < hi) {
                val mid = (lo + hi) ushr 1
                if (JournalCleaner.rangeOf(m, mid).last >= index) hi = mid else lo = mid + 1
            }
            val start = lo
            // Second search: the first file whose range starts after index. Files start until end
            // share the chunk; with ranges [0..1], [1..1], [2..4] and index 1, files 0 and 1.
            lo = 0
            hi = files.size
            while (lo < hi) {
                val mid = (lo + hi) ushr 1
                if (JournalCleaner.rangeOf(m, mid).first <= index) lo = mid + 1 else hi = mid
            }
            val end = lo
            // Only files all of whose chunks are now held are accepted; the others wait for later
            // chunks.
            acceptFiles(m, start until end)
        }
    }

	/**
	 * Downloads and writes one chunk. Returns 0 when the chunk was written, 1 when its data
	 * failed the checks, and 2 when the download itself failed.
	 */
	private suspend fun uploadChunk(
		plan: Manifest, index: Long, chunkUrl: String, expectedLength: Long, expectedSha256: String,
		lastReceivedNanos: LongArray
	): Int {
		// The cipher and digest are fresh for each attempt, and the writer starts at the chunk's
		// byte offset.
		val cipher = StreamCipher(payload, label, index, false)
		val digest = MessageDigest.getInstance("SHA-256")
		val yielded = Ref.LongRef()
		val position = Ref.LongRef()
		position.element = plan.toChunkPlan().offsetOf(index) // write at the chunk's offset
		val writer = ChunkWriter(plan)
		val fetched = AtomicLong()
		try {
			return try {
				// Each block is hashed, decrypted and written as it arrives, without buffering the
				// whole chunk.
				InternetApi.instance.streamDownload(
					chunkUrl, networkTimer::setLabel
				) { bytes, offset, length ->
					receiveChunk(
						yielded,
						expectedLength,
						digest,
						cipher,
						position,
						fetched,
						writer,
						bytes,
						offset,
						length
					)
				}.toInt()
			} catch (error: InternetException) {
				if (error.errorCode != ErrorCode.NETWORK) throw error
				// As in fetchChunk: past the signed size counts as bad data, otherwise as a failed
				// GET.
				return if (yielded.element > expectedLength) 1 else 2
			}
				.let { status ->
					lastReceivedNanos[0] = System.nanoTime()
					if (status != 200) {
						return 2
					}
					// Size and hash are checked only after streaming; plaintext already written
					// stays in place, but the bit is not set, so a retry writes the same range
					// again.
					if (yielded.element != expectedLength || CryptoUtil.toHex(
							digest.digest()
						) != expectedSha256
					) return 1
					val flushed = try {
						// The tail decrypted by doFinal is written at the position the streamed
						// blocks reached.
						cipher.doFinal()
					} catch (e: org.bouncycastle.crypto.InvalidCipherTextException) {
						return 1
					}
					withContext(Dispatchers.IO) {
						ceilingIo {
							writer.write(position.element, flushed)
							writer.flush()
						}
					}
					0
				}
		} finally {
			writer.close()
			// Subtracts exactly what this attempt counted, whether it succeeded or not.
			bytesReceived.addAndGet(-fetched.get()) // undo this attempt's count
		}
	}

	/**
	 * Runs [block], turning an `IOException` into an [InternetException]: STORAGE_FULL when the
	 * disk has less room than what is left to write, INTERNAL otherwise.
	 */
	private fun ceilingIo(block: () -> Unit) {
		try {
			block()
		} catch (failure: IOException) {
			// On an IO error, remaining space decides the code. With size 10 MB, 4 MB held and 5
			// MB usable, the 6 MB remaining exceeds 5 MB, so STORAGE_FULL is thrown.
			val available = cacheFile().usableSpace
			val remaining = size - bytesSent.get()
			throw if (available < remaining) {
				InternetException(
					InternetError(
						ErrorCode.STORAGE_FULL,
						requiredBytes = remaining,
						availableBytes = available
					), cause = failure
				)
			} else {
				InternetException(ErrorCode.INTERNAL, "could not write a received file", failure)
			}
		}
	}

	private suspend fun recordOffsets(offsets: List<Long>) {
		// Queues held offsets for acking without downloading them again.
		offsets.forEach { chunkState.enqueue(it) }
	}

	/**
	 * Runs [block] through [retry]. A BAD_STATE failure becomes [SwitchedToDirectException] when
	 * the server reports the transfer's path as "direct"; any other failure is rethrown.
	 */
	private suspend fun runWithFallback(block: suspend () -> Unit) {
		try {
			retry { block() }
		} catch (error: InternetException) {
			if (error.errorCode != ErrorCode.BAD_STATE) throw error
			// A failed state lookup gives null, and the original BAD_STATE error is rethrown.
			val state = runCatching { InternetApi.instance.getTransferState(sessionId) }.getOrNull()
			if (state?.path == "direct") throw SwitchedToDirectException() else throw error
		}
	}
    // Despite its name, fileIndex is a chunk index here: offsetOf and lengthAt give the chunk's
    // byte range.
    private suspend fun sendFilesFromRange(manifest: Manifest, fileIndex: Long) {
        val plan = manifest.toChunkPlan()
        val index = plan.offsetOf(fileIndex)
        val size = plan.lengthAt(fileIndex).toInt()
        // Collects the files whose bytes fall in this chunk's range.
        val indices = JournalCleaner.planReads(manifest.chunkOffsets, index, size)
            .map { it.fileIndex }.toSet()
        // Inside the mutex, destinations are marked done before preallocation, so concurrent
        // workers on one file prepare it only once.
        val dest = mutex.withLock {
            val pending = journal.destinations.filter { it.i in indices && !it.done }
            if (pending.isNotEmpty()) {
                // Mark the destinations touched by this range as done in the journal
                journal = withContext(Dispatchers.IO) {
                    InternetJournal.update(journal) { record ->
                        record.copy(
                            destinations = record.destinations.map {
                                if (it.i in indices) it.copy(done = true) else it
                            }
                        )
                    }
                }
            }
            pending
        }
        // Only destinations this call marked are prepared, outside the mutex.
        withContext(Dispatchers.IO) { PreallocateFilesTask(dest, manifest).run() }
    }

    private suspend fun acceptFiles(manifest: Manifest, chunks: Iterable<Int>) {
        // Keep only files not handled yet whose chunks have all been acknowledged
        val site = synchronized(lock) {
            val fileSite = chunks.filter { idx ->
                idx !in ackedChunks && JournalCleaner.rangeOf(manifest, idx).all { ackTracker.isSet(it) }
            }
            ackedChunks.addAll(fileSite)
            fileSite
        }
        if (site.isEmpty()) return

        // Destination paths are read from the journal as it is when the call runs.
        val paths = journal.destinations.associate { it.i to File(it.location) }
        withContext(Dispatchers.IO) {
            PreallocateFilesLambda(site, paths, manifest).invoke()
        }

        // Accepted files are marked done in the journal.
        updateJournal { record -> record.copy(destinations = record.destinations.map { if (it.i in site) it.copy(done = true) else it }) }
        // Each accepted file also gets a history record.
        if (!finished) saveReceivedHistory(manifest, site)
    }

    private fun saveReceivedHistory(manifest: Manifest, fileSite: Iterable<Int>) {
        // The records share one timestamp, and the "internet" source tag is fixed.
        val site = fileSite.toList()
        val dest = journal.destinations.associate { it.i to File(it.location) }
        val peer = journal.peerName ?: MessageFormatter.unknownText()
        val obs = System.currentTimeMillis()
        // runCatching swallows failures, including getValue on a file index with no destination.
        runCatching {
            for (idx in site) {
                val file = dest.getValue(idx)
                ReceivedHistoryStore.addRecord(
                    ReceivedHistoryStore.Record(file.name, manifest.files[idx].size, peer, obs, "internet", file.absolutePath)
                )
            }
            ReceivedHistoryStore.scheduleFlush()
        }
    }

    private suspend fun sendCompletion() {
        try {
            // Acks still unsent are posted with the completion; an empty list is sent as null.
            retry { InternetApi.completeTransfer(sessionId, "r2", journal.doneAcks.ifEmpty { null }) }
            NetworkTimer.markOn(networkTimer, "done_posted")
        } catch (e: InternetException) {
            // On a network error, networkRetried is set and the journal stays placed, so a later
            // run posts the completion again.
            if (e.errorCode == ErrorCode.NETWORK) {
                networkRetried = true
                return
            }
        }
        // The notice to the peer may fail without stopping completion
        runCatching {
            HubConnection.sendBody(
                "transfer_done",
                PeerNotice.serializer(),
                PeerNotice(name, sessionId, "r2")
            )
        }
        NetworkTimer.markOn(networkTimer, "done")
        networkTimer.logSummary("received", "r2")
        journal.manifest?.let { manifest ->
            val savedPath = journal.destinations.sortedBy { it.i }
                .map { File(it.location) }
            networkTimer.reportManifest(manifest, savedPath)
        }
        // The record ends, and the received files are kept.
        persistJournal(false)
    }

    /** Writes received byte ranges into the destination files, keeping the last opened file channel open. */
    private inner class ChunkWriter(private val manifest: Manifest) {
        /**
         * Paths are read once, when the writer is created.
         */
        private val paths: Map<Int, String> = journal.destinations.associate { it.i to it.location }
        private var current: Pair<Int, FileChannel>? = null

        fun write(offset: Long, data: ByteArray) {
            for (span in JournalCleaner.planReads(manifest.chunkOffsets, offset, data.size)) {
                // The last channel is reused while spans stay in the same file; on a change, it is
                // flushed and closed before the next file opens.
                val channel = current?.takeIf { it.first == span.fileIndex }?.second ?: run {
                    flush()
                    close()
                    val file = File(paths.getValue(span.fileIndex))
                    // Missing parent folders are created before the file is opened.
                    file.parentFile.mkdirs()
                    val opened = RandomAccessFile(file, "rw").channel
                    current = span.fileIndex to opened
                    opened
                }
                val buffer = ByteBuffer.wrap(data, span.dataOffset, span.length)
                var position = span.fileOffset
                // A positional write may take fewer bytes than offered, so it repeats until the
                // span is written.
                while (buffer.hasRemaining()) {
                    position += channel.write(buffer, position)
                }
            }
        }

        fun flush() {
            // force(false) flushes the file data but not its metadata.
            current?.second?.force(false)
        }

        fun close() {
            // Errors on close are ignored, and the writer can be used again afterwards.
            current?.second?.let { channel -> runCatching { channel.close() } }
            current = null
        }
    }

    /** Shows the row, routes this transfer's hub events here and starts the receive. */
    fun start() {
        // The row shows whether the key is still awaited, before the run starts.
        applyTransform { it.copy(waitingForKey = !::payload.isInitialized) }
        // Hub events for both the transfer id and the offer id reach this session's events
        // channel.
        AuthSessionManager.attachSubscriber(listOf(sessionId, remotePath), this)
        runJob = AuthSessionManager.scope.launch { processQueue() }
        // A receive that answered with candidates meets the sender's punch.
        if (resumable && directSource != null && candidates.isNotEmpty()) AuthSessionManager.scope.launch { syncLoop(true) }
    }

    // Runs the relay session; when the transfer leaves for the direct path it waits there: false once it ended
    // there, else the relay session runs again.
    private suspend fun connectWithRetry(): Boolean {
        // Each pass runs the relay when not on the direct path, then waits there if the relay run
        // switched paths.
        while (true) {
            if (!directMode.value) {
                // The first run is fresh and every later run is a resume.
                val done = runSession(resumed)
                resumed = true
                if (done) return true
                // A relay run that ended without finishing has left for the direct path.
                suspendTransfer()
            }
            // True means the direct receive finished. It is recorded, and false tells processQueue
            // not to finalize or post a relay completion.
            if (waitForCompletion()) {
                networkTimer.logSummary("received", "direct")
                persistJournal(false)
                flushPending(true)
                applyTransform { withReceived(it) }
                return false
            }
            // The transfer came back from the direct path, so the relay runs again from scratch.
            resumeTransfer()
        }
    }

    private suspend fun suspendTransfer() {
        // Drops the cached state and URLs, which belong to the relay run.
        pendingState = null
        fetcher.clearCache()

        // Partly written files are deleted on IO even if the caller is being cancelled.
        withContext(NonCancellable + Dispatchers.IO) {
            JournalCleaner.deleteStale(journal)
        }

        updateJournal { it.copy(state = "direct") }
        // The paths are released so the direct receive does not conflict with them.
        PathRegistry.instance.unregisterOwner(token)
        directMode.value = true
        // Progress starts over from zero on the direct path.
        synchronized(chunkPlan) {
            chunkPlan.reset()
        }
        applyTransform { it.copy(bytesDone = 0L, direct = true) }
    }

    private suspend fun resumeTransfer() {
        pendingState = null
        directMode.value = false

        // Any punched tunnel is closed before the relay run starts again.
        pendingManifest?.let { manifest ->
            withContext(NonCancellable) { manifest.closeGracefully() }
        }

        flushPending(true)
        // Hub events are routed to this session again before the relay run.
        AuthSessionManager.attachSubscriber(listOf(sessionId, remotePath), this)
        // What the relay had received before the switch is gone, so it starts over.
        updateJournal { it.copy(state = "accepted", uploadedBitmap = "", destinations = emptyList()) }
        synchronized(chunkPlan) {
            chunkPlan.reset()
        }
        applyTransform { it.copy(bytesDone = 0L, direct = false) }
    }

    private suspend fun waitForCompletion(): Boolean {
        // The direct receive's progress is read from the app's current LAN transfer state.
        val snapshot = { AppState.currentTransfer().value }
        liveness.arm(
            { bytesFrom(snapshot) },
            { isComplete(snapshot) },
        )

        // Use the pending state if there is one, else fetch it.
        var seed = pendingState
        // A prefetched state is used once, as in runTransfer.
        if (seed != null) {
            pendingState = null
        } else {
            seed = fetchState()
        }
        while (true) {
            // A seeded state that already settles the outcome returns at once; see mapStatus.
            val terminal = seed?.let { mapStatus(it.state, it.path, null) }
            if (terminal != null) return terminal
            seed = null

            // A timeout polls the server and reports no progress to the waiter.
            val message = liveness.receiveWithTimeout(events)
            if (message == null) {
                seed = fetchState()
                liveness.updateState(false)
                continue
            }

            when (message) {
                is InboundMessage.State -> {
                    if (message.event.reason == "superseded") {
                        // A superseded event counts only when another device now holds the
                        // transfer.
                        if (checkForbidden() == true) throw KindException("superseded")
                    }
                }

                is InboundMessage.Notice -> {
                    when {
                        isTransferCancel(message) -> {
                            val reason = message.body.reason
                            throw KindException(reasonFor(reason ?: ""))
                        }

                        // The peer's done notice wakes the waiter; the outcome still comes from a
                        // later state.
                        message.type == "transfer_done" &&
                                message.from == this.name &&
                                message.body.transferId == this.sessionId -> {
                            liveness.signal()
                            continue
                        }

                        else -> continue
                    }
                }

                is InboundMessage.Candidates -> {
                    onCandidatesUpdate(message)
                    continue
                }

                else -> continue
            }
            // Only State messages reach here. A non-terminal state whose path is not "direct"
            // returns false and sends the transfer back to the relay.
            mapStatus(message.event.state, message.event.path, message.event.reason)?.let { return it }
        }
    }

    // The direct receive's bytes so far, shown on the row.
    private fun bytesFrom(snapshot: () -> LanTransferState): Long =
        snapshot().totalCompletedFileSizeInBytes.value.also { if (it > 0L) reportProgress(it) }

    // A zero total never counts as complete, even when nothing is left to receive.
    private fun isComplete(snapshot: () -> LanTransferState): Boolean =
        snapshot().let { it.totalFileSizeInBytes.value > 0L && it.totalCompletedFileSizeInBytes.value >= it.totalFileSizeInBytes.value }

    private suspend fun syncLoop(atCap: Boolean) {
        // With atCap set, the first punch is built at once; otherwise the 60-second window starts
        // now.
        var snapshot: ProviderSpec? = if (atCap) prepareManifest() else null
        var cadenceAnchor: TimeMark? = if (snapshot == null) TimeSource.Monotonic.markNow() else null
        // Addresses are published only once per successful probe.
        var refreshed = false
        while (true) {
            if (snapshot != null) {
                refreshed = false
                val pending = snapshot
                // A failed punch ends the loop; a tunnel restarts the window and allows one more
                // publication of addresses.
                val reachable = coroutineScope { probeReachable(pending) }
                snapshot = null
                if (!reachable) {
                    return
                }
                cadenceAnchor = TimeSource.Monotonic.markNow()
            }
            // The window is measured from the last successful punch or from the start.
            val anchor = cadenceAnchor ?: return
            // With the last punch 45 s ago, 15 s remain to wait for new candidates.
            val remaining = (60_000L - anchor.elapsedNow().inWholeMilliseconds)
            if (remaining <= 0L) {
                return
            }
            // Waits for new candidates from the peer; if the window runs out first, the loop ends.
            withTimeoutOrNull(remaining) {
                directWakeups.receive()
            } ?: return
            if (!refreshed) {
                refreshed = true
                // Own addresses are published only on the first wake-up after each punch.
                addCandidates(directSource?.discoverCandidates() ?: emptyList())
            }
            snapshot = prepareManifest()
            if (snapshot == null) {
                // Without a provider, waits one second before the next round.
                delay(1000L)
            }
        }
    }

    /**
     * Builds the receiver-side punch from the provider's current addresses and the known
     * candidates, or null when there is no provider.
     */
    private suspend fun prepareManifest(): ProviderSpec? {
        val cached = directSource ?: return null
        // Local addresses are taken now, while the peer's candidates are read when the punch runs,
        // so the latest ones are used.
        val local = cached.getOrDiscoverCandidates()
        return { cached.runPunch(PlanCatalog.RECEIVER, label, payload, local, candidates) }
    }

    // A punched tunnel is held and relayed to the LAN servers until it ends.
    private suspend fun probeReachable(spec: ProviderSpec): Boolean {
        // A punch that yields no tunnel reports unreachable.
        val tunnel = spec() ?: return false
        pendingManifest = tunnel
        // Marks the tunnel for release by flushPending.
        dirty = true
        // The relay runs on the manager scope, with the tunnelled flag on meanwhile; its failures
        // are ignored. The probe returns without waiting for it.
        AuthSessionManager.scope.launch {
            AppTransfers.Internet.receiveTunnelled.value = true
            runCatching { LanSender.sendWithLanServers(tunnel, name) }
            AppTransfers.Internet.receiveTunnelled.value = false
        }
        return true
    }

    private suspend fun updateJournal(transform: (JournalRecord) -> JournalRecord) = mutex.withLock {
        // InternetJournal.update writes on IO and returns the new record, which replaces journal.
        journal = withContext(Dispatchers.IO) { InternetJournal.update(journal, transform) }
    }

    // The journal record ends; [discard] also deletes the files this receive created and did not finish.
    private suspend fun persistJournal(discard: Boolean) = withContext(Dispatchers.IO) {
        // Unfinished files are deleted first when discarding.
        if (discard) JournalCleaner.deleteStale(journal)
        InternetJournal.writeRecordTo(journal)
        // The paths this receive reserved are released.
        PathRegistry.instance.unregisterOwner(token)
    }

    // Ends the transfer on the server and with the sender, then shows it failed or cancelled.
    private suspend fun cancelTransfer(reason: String, error: InternetError?) {
        // The log label is the error code's name, or the reason when there is no error.
        networkTimer.logSummary(error?.code?.name ?: reason, "r2")
        // Server and peer notices are best effort, so a failed call still lets the cleanup finish.
        runCatching { InternetApi.cancelTransfer(sessionId, reason) }
        runCatching {
            HubConnection.sendBody("transfer_cancel", PeerNotice.serializer(), PeerNotice(name, sessionId, reason = reason))
        }
        persistJournal(true)
        flushPending(false)
        // A plain cancel shows Cancelled; a cancel with an error shows Failed with that error.
        applyTransform { if (error == null) withCancelled(it) else it.copy(phase = TransferPhase.Failed, error = error) }
    }

    // Clears the failure a dropped connection left on the row once a resumed run is under way.
    internal fun clearPending() {
        applyTransform { it.copy(error = null) }
    }

    internal suspend fun flushJournal() {
        // Runs the ack batcher's loop, which posts batches through SendAcksFunction.
        chunkState.runLoop(SendAcksFunction(this))
    }

    internal suspend fun sendAcks(acks: List<Long>) {
        // A failed ack post is retried before the error reaches the loop.
        retry { InternetApi.ackChunks(sessionId, acks) }
    }

    // Held chunks plus bytes of GETs still in flight.
    private fun currentProgress(): Long = bytesSent.get() + bytesReceived.get()

    internal fun bytesNow(): Long = currentProgress()

    internal fun writeProgress(bytes: Long) = reportProgress(bytes)

    private fun reportProgress(bytes: Long) {
        applyTransform { it.copy(bytesDone = bytes) }
    }

    // One destination per manifest file under the received-files folder, under a free name.
    private fun buildDestinations(manifest: Manifest): List<Destination> {
        // Under the registry lock, reserved stops two files of one manifest from taking the same
        // free name, and the names are registered under the row id before the lock is released.
        val root = transferRoot()
        return PathRegistry.runLocked {
            val reserved = HashSet<String>()
            val fresh = manifest.files.mapIndexed { i, file ->
                Destination(i, File(root, uniqueName(root, file.path, reserved)).absolutePath, true)
            }
            PathRegistry.register(token, fresh.map { File(it.location) })
            fresh.forEach { File(it.location).parentFile.mkdirs() }
            fresh
        }
    }

	// One block of a chunk's GET: counted, and within the signed size hashed, decrypted and written
	// at the running position.
	private fun receiveChunk(
		yielded: Ref.LongRef, expectedLength: Long, digest: MessageDigest, cipher: StreamCipher, position: Ref.LongRef,
		fetched: AtomicLong, writer: ChunkWriter, bytes: ByteArray, offset: Int, length: Int,
	) {
		// Every block counts toward progress and this attempt's total, even past the signed size.
		yielded.element += length
		fetched.addAndGet(length.toLong())
		bytesReceived.addAndGet(length.toLong())
		// Past the signed size nothing more is hashed or written, and uploadChunk's size check
		// then rejects the chunk.
		if (yielded.element > expectedLength) return
		digest.update(bytes, offset, length)
		val plain = cipher.update(bytes, offset, length)
		ceilingIo { writer.write(position.element, plain) }
		// The write position moves by the plaintext produced, not by the bytes received.
		position.element += plain.size
	}

    // Opened once a polled state shows the manifest uploaded; an ended transfer ends the wait.
    private suspend fun awaitManifestGate() {
        // An already open gate returns at once; otherwise the state is polled once a second.
        while (!manifestGate.isCompleted) {
            delay(1_000L)
            // Network failures just skip this poll.
            val state = fetchState() ?: continue
            // A transfer that ended stops the wait: "cancelled" stays cancelled, and any other
            // ending becomes expired.
            if (state.isKnownState()) throw KindException(if (state.state == "cancelled") "cancelled" else "expired")
            if (state.manifestUploaded) manifestGate.complete(Unit)
        }
    }

    // "placed" marks the files as finalized, and the acks still due are kept with it.
    private fun withPlaced(acks: List<Long>, record: JournalRecord) = record.copy(state = "placed", doneAcks = acks)

    // A received row shows every byte done.
    private fun withReceived(transfer: InternetTransfer) =
        transfer.copy(phase = TransferPhase.Received, bytesDone = transfer.totalBytes, finishedAtMs = System.currentTimeMillis())

    private fun withReceivedFlag(clipboard: Boolean, transfer: InternetTransfer) = withReceived(transfer).copy(clipboard = clipboard)

    private fun withCancelled(transfer: InternetTransfer) = transfer.copy(phase = TransferPhase.Cancelled, finishedAtMs = System.currentTimeMillis())

    private fun withCancelledName(transfer: InternetTransfer) = withCancelled(transfer).copy(supersededOn = journal.peerName)

    // The kind "expired" maps here: the row fails with EXPIRED.
    private fun markSent(transfer: InternetTransfer) =
        transfer.copy(phase = TransferPhase.Failed, error = InternetError(ErrorCode.EXPIRED), finishedAtMs = System.currentTimeMillis())

    // The phase is left unchanged and only the error is set.
    private fun withFailure(error: InternetException, transfer: InternetTransfer) = transfer.copy(error = error.details)

	companion object {
		// The maxRetries argument fills fileCount; the companion's callers pass the record's file
		// count into it.
		fun newTask(
			token: String,
			peerName: String?,
			totalBytes: Long,
			maxRetries: Int,
			kind: String?,
			peer: TransferPeer?,
		) = InternetTransfer(
			id = token,
			outgoing = false,
			peerName = peerName,
			phase = TransferPhase.Receiving,
			totalBytes = totalBytes,
			fileCount = maxRetries,
			kind = kind,
			peer = peer,
		)

// Any wire reason other than "user" or "superseded", including an empty one, becomes "expired".
private fun reasonFor(wire: String): String = when (wire) { "user" -> "cancelled"
                "superseded" -> "superseded"
                else -> "expired"
            }

        /** Map a status word from either source (channel push or poll) to a terminal, or null. */
        private fun mapStatus(status: String?, mode: String?, reason: String?): Boolean? = when {
            // "done" ends the wait with success; another terminal status throws; a non-direct path
            // returns false; anything else returns null and the wait goes on.
            status == "done" -> true
            status in JsonConfig.terminalStatuses -> throw KindException(if (reason == "cancelled") "cancelled" else "expired")
            mode != null && mode != "direct" -> false
            else -> null
        }

        /** Accepts an incoming internet offer and starts receiving it. */
        suspend fun acceptOffer(
            a1: IncomingOffer,
            g1: Boolean,
            b1: NetworkTimer
        ) {
            // The key wrapped for this device is looked up by its fingerprint and may be null.
            val offer = a1.body
            val c1 = a1.meta
            // Sender metadata is stored before the accept.
            withContext(
                Dispatchers.IO,
            ) { InternetStore.saveSenderMeta(c1) }
            // Persist the in-flight accept so it survives process death.
            var record = JournalRecord(
                requestId = offer.offerId,
                offerId = offer.offerId,
                role = "receive",
                peerDeviceId = a1.from,
                peerUserKey = c1.senderUserKey,
                peerName = a1.senderName,
                kind = c1.kind,
                payer = c1.payer,
                totalBytes = c1.totalBytes,
                chunkSize = offer.chunkSize,
                chunkCount = offer.chunkCount,
                firstChunkSize = offer.chunkLayout.firstChunkIfSmall(),
                manifestBytes = offer.manifestBytes,
                fileCount = c1.fileCount,
                wrappedKt = offer.wraps[InternetApi.resolveService().fingerprint],
                state = "accepting",
                offer = offer,
                meta = c1,
            )
            // The record is saved as "accepting" before the network call, so after process death
            // handleRecord hands it to processRecord to reconcile.
            withContext(Dispatchers.IO) { InternetJournal.save(record) }
            // Accept with retry; a failure other than a network error drops the pending entry.
            val f1 = try {
                // Network errors keep the accepting record for a later resume; any other failure
                // ends the record before rethrowing.
                awaitAcceptance(offer.offerId, g1)
            } catch (e: InternetException) {
                if (e.errorCode != ErrorCode.NETWORK) {
                    withContext(Dispatchers.IO) { InternetJournal.writeRecordTo(record) }
                }
                throw e
            }
            // The server's transfer id must be valid and share the offer's prefix, since that
            // prefix is the cipher label.
            if (!RequestSigner.isValidToken(f1.transferId) ||
                TokenParts.prefix(f1.transferId) !=
                TokenParts.prefix(offer.offerId)
            ) {
                withContext(Dispatchers.IO) { InternetJournal.writeRecordTo(record) }
                throw InternetException(
                    ErrorCode.INTERNAL, "bad transfer id",
                )
            }
            NetworkTimer.markOn(b1, "accepted")
            f1.urls.firstOrNull()?.let {
                // The first presigned URL, when one exists, is reported to the timer.
                b1.reportFinished(it.url)
            }
            // Saved as "accepted" with the transfer id before the session starts.
            record = record.copy(transferId = f1.transferId, state = "accepted")
            withContext(Dispatchers.IO) { InternetJournal.save(record) }
            // The accept response's URLs and expiry go to the session, whose processQueue caches
            // them.
            return completeTransfer(
                record, a1.kT, true, b1, f1,
            )
        }

        /**
         * Shared tail of the accept path: pins the peer device, optionally syncs providers in
         * the background, and starts the receive session.
         */
        private suspend fun completeTransfer(
            a: JournalRecord,
            bs1: ByteArray?,
            timer: Boolean,
            log: NetworkTimer,
            a2: AcceptResponse?,
        ) {
            val g1 = a.peerDeviceId!!
            // Pins the peer device under the sender's user key when one is known.
            a.peerUserKey?.let { InternetStore.setDevicePins(it, listOf(g1)) }
            if (timer) {
                val candidates = a.offer?.candidates ?: emptyList()
                // Runs in the background with the offer's candidates; its failures are ignored.
                AuthSessionManager.scope.launch {
                    try {
                        JournalSubmitLambda(a, candidates, g1)()
                    } catch (e: Exception) {
                    }
                }
            }
            val list = a2?.urls ?: emptyList()
            // Without an accept response, the session starts with no presigned URLs and no
            // deadline.
            val e1 = TransferSession(
                a, bs1, timer, a.fileCount.toInt(),
                log, list, a2?.expiresAt,
            )
            e1.start()
        }

        private suspend fun awaitAcceptance(str: String, withRetry: Boolean): AcceptResponse {
            var quotaHandled = false
            var attempts = 0
            while (true) {
                try {
                    return retry(AcceptRequestLambda(str, withRetry))
                } catch (error: InternetException) {
                    // Still in progress: wait for the server's retry hint (1-30 s), up to 20 attempts.
                    if (error.errorCode == ErrorCode.IN_PROGRESS && ++attempts < 20) {
                        val coerceIn = error.details.retryAfterSeconds
                            ?: 2L
                        delay(1_000L * coerceIn.coerceIn(1L, 30L))
                        continue
                    }
                    // Subscription required: refresh the access token once and retry the accept.
                    if (error.errorCode == ErrorCode.SUBSCRIPTION_REQUIRED &&
                        !quotaHandled
                    ) {
                        quotaHandled = true
                        // The token is refreshed once; a second SUBSCRIPTION_REQUIRED is thrown.
                        AuthSessionManager.instance.fetchAccessToken(true)
                        continue
                    }
                    throw error
                }
            }
        }

        /**
         * Resumes a persisted [JournalRecord]. A record left in `accepting` is processed again;
         * a record with a usable key and a complete offer starts a session; anything else is
         * handed to [AuthSessionManager].
         */
        suspend fun handleRecord(record: JournalRecord) {
            // An accept that never finished is reconciled with the server first.
            if (record.state == "accepting") return processRecord(record)
            // A wrapped key that fails to unwrap gives null, like no key at all.
            val historyKey = record.wrappedKt?.let {
                runCatching {
                    KeyWrapper.unwrapKey(
                        it, InternetApi.resolveService(),
                    )
                }.getOrNull()
            }
            // The session can start when the key unwrapped, or when there is no wrapped key and
            // the kind is "request"; such a request session then waits for its Key message.
            if (!(historyKey == null &&
                    (record.wrappedKt != null || record.kind != "request"))
            ) {
                // Records without a well-formed offer or the needed ids go to AuthSessionManager.
                val ownsOffer = record.offer?.isWellFormed == true
                if (ownsOffer && record.peerDeviceId != null &&
                    record.transferId != null && record.offerId != null
                ) {
                    // A receive taken up from the journal claims its unfinished files again, as a fresh one does.
                    JournalCleaner.purgeUnlisted(record)
                    TransferSession(record, historyKey, record.fileCount.toInt()).start()
                    return
                }
            }
            return AuthSessionManager.instance.processRecord(record)
        }


        fun transferRoot(): File = File(SettingsStore.AppPrefs.defaultPathForReceivedFiles)

        /**
         * Reconciles a journal record with the server state of its offer. An offer accepted and bound to
         * this device is installed and started; otherwise the record is kept and a still open offer is
         * handed to [AuthSessionManager]. Network failures while fetching the offer leave the record as is.
         */
        private suspend fun processRecord(record: JournalRecord) {
            // A record without an offer id is saved as is.
            val offerId = record.offerId
            if (offerId == null) {
                withContext(Dispatchers.IO) { InternetJournal.save(record) }
                return
            }
            val status: OfferState = try {
                InternetApi.getOffer(offerId)
            } catch (error: InternetException) {
                if (error.errorCode != ErrorCode.NETWORK) {
                    withContext(Dispatchers.IO) { InternetJournal.save(record) }
                }
                return
            }
            val transferId = status.transferId
            // The offer must be accepted, bound to this device's fingerprint, and carry a transfer
            // id with the offer's prefix.
            if (status.state == "accepted" && status.boundDeviceId == InternetApi.resolveService().fingerprint && transferId != null) {
                if (TokenParts.prefix(transferId) == TokenParts.prefix(offerId)) {
                    val offer = record.offer
                    if (offer?.isWellFormed == true && record.peerDeviceId != null) {
                        // The record is saved as accepted with the server's transfer id before
                        // anything starts.
                        val installed = record.copy(transferId = transferId, state = "accepted")
                        withContext(Dispatchers.IO) { InternetJournal.save(installed) }
                        val key = installed.wrappedKt?.let {
                            runCatching { KeyWrapper.unwrapKey(it, InternetApi.resolveService()) }.getOrNull()
                        }
                        // A request row can start without a key and wait for the Key message.
                        if (key != null || installed.kind == "request") {
                            completeTransfer(installed, key, true, NetworkTimer("receive"), null)
                            return
                        }
                        // No usable key yet: the auth session takes over the installed record.
                        AuthSessionManager.processRecord(installed)
                        return
                    }
                }
            }
            // Every other case keeps the record; an offer still open is shown again through the
            // manager.
            withContext(Dispatchers.IO) { InternetJournal.save(record) }
            val offer = record.offer
            if (status.state == "open" && offer != null && record.meta != null && record.peerDeviceId != null) {
                AuthSessionManager.handleOffer(record.peerDeviceId, offer, record.meta)
            }
        }

        // The received-files folder, whose free space is checked before writing.
        fun cacheFile(): File = transferRoot()
	}
}
