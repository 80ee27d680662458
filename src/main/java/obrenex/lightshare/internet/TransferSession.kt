package obrenex.lightshare.internet

import java.io.File
import java.util.HashSet
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import obrenex.lightshare.clipboard.ReceivedClipboard

class TransferSession private constructor(
	@Volatile private var journal: JournalRecord,
	payload: ByteArray?,
	private val resumable: Boolean,
	private val maxRetries: Int,
	private val conn: Connection,
	private val presignedUrls: List<PresignedUrl>,
	private val deadline: Long?,
) : IceSignaling {

	/**
	 * Unlimited, so sending never suspends and inbound messages queue without bound.
	 */
	override val events: Channel<InboundMessage> = Channel(Channel.UNLIMITED)
	/**
	 * These non-null assertions make construction throw NullPointerException if the journal lacks
	 * a transfer id, offer id, offer or peer device id, or if the offer id has no prefix.
	 */
	private val sessionId: String = journal.transferId!!
	private val remotePath: String = journal.offerId!!
	private val token: String = journal.resolveOfferId()
	private val label: String = TokenParts.prefix(remotePath)!!
	private val offer: OfferBody = journal.offer!!
	private val name: String = journal.peerDeviceId!!
	private val size: Long = offer.totalBytes
	/**
	 * This is only assigned when a payload is handed in, so reading it otherwise throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var payload: ByteArray

	init {
		// The payload is only kept when one was handed in.
		if (payload != null) {
			this.payload = payload
		}
	}

	private val fetcher = PresignedUrlCache(sessionId)

	private val mutex = Mutex()

	private val lock = Any()

	private val bytesSent = AtomicLong()
	private val bytesReceived = AtomicLong()

	private val chunkPlan = TokenBucket(size)

	@Volatile private var finished: Boolean = false
	@Volatile private var pendingState: TransferState? = null
	@Volatile private var chunkState: AckBatcher = AckBatcher()
	private val directEligible: Boolean = DirectPolicy.shouldTryDirect(size, offer.candidates)
	private val finished2: Boolean = AuthSessionManager.isPending(remotePath)

	/**
	 * Conflated, so repeated wakeups merge into one pending signal and sending never suspends.
	 */
	private val wakeups = Channel<Unit>(Channel.CONFLATED)
	private var ackChannel = Channel<Long>(Channel.UNLIMITED)
	private val acknowledged = HashSet<Long>()
	private var completion = CompletableDeferred<Unit>()
	private var ackTracker: ChunkBitmap? = null
	@Volatile private var activeBatch: ChunkPrefetcher? = null
	private val pendingBytes = AtomicLong()
	private val ackedChunks = HashSet<Int>()
	// Request rows never get a direct source.
	private val directSource = if (journal.kind != "request") {
		AuthSessionManager.getSession()
	} else null
	/**
	 * Direct mode starts on only when the journal state is exactly "direct".
	 */
	private val directMode: MutableStateFlow<Boolean> = MutableStateFlow(journal.state == "direct")
	@Volatile private var candidates: List<Candidate> = offer.candidates
	private val directWakeups = Channel<Unit>(Channel.CONFLATED)
	@Volatile private var directLink: DirectLink? = null
	@Volatile private var directCommitted: Boolean = false
	@Volatile private var cancelRequested: Boolean = false
	private var runJob: Job? = null
	private var resumed: Boolean = false
	private val stopLatch = StopLatch()
	private val resumeTracker = ResumeTracker(object : ResumeTracker.Callbacks {
		override fun isEnabled(): Boolean = RelayStore.isEnabled()

		override fun disable() {
			RelayStore.setEnabled(false)
		}

		override suspend fun onCommitted(position: Long) {
			update { record -> record.copy(committedOffset = position) }
		}

		override suspend fun onChunksCommitted(chunks: List<Long>) {
			update { record -> record.copy(committedChunks = chunks) }
		}

		override suspend fun submitChunks(chunks: List<Long>) {
			RelayStore.submit(sessionId, "r2", chunks)
		}
	})

	/**
	 * Builds a session that is not resumable, has no presigned URLs and no deadline.
	 */
	constructor(journal: JournalRecord, payload: ByteArray?, maxRetries: Int) :
		this(journal, payload, false, maxRetries, Connection("receive"), emptyList(), null)

	override fun cancel() {
		// The flag is set before cancelling, so it is already visible once the job sees
		// cancellation.
		cancelRequested = true
		runJob?.cancel()
	}

	override suspend fun close() {
		stopLatch.release()
	}

	/**
	 * Returns at once when no job was started.
	 */
	suspend fun join() {
		runJob?.join()
	}

	// Returns false when there is no manifest or adding its files fails.
	private fun addManifestToClipboard(): Boolean {
		val manifest = journal.manifest ?: return false
		// A directory is passed only when there is exactly one destination; none or several give
		// null.
		val destination = journal.destinations.singleOrNull()
		val directory = if (destination != null) File(destination.path) else null
		// Clipboard failures are reported and turned into false rather than thrown.
		return runCatching {
			ReceivedClipboard.addItem(
				manifest.files.map { it.name },
				manifest.files.map { it.path },
				directory,
				journal.peerName ?: LocalDevice.name(),
			)
		}.onFailure { AuthSessionManager.reportError(it) }.getOrDefault(false)
	}

	private fun applyTransform(transform: (InternetTransfer) -> InternetTransfer) {
		AuthSessionManager.updateEntry(
			token,
			newTask(token, journal.peerName, size, maxRetries, journal.kind, TransferPeer.fromJournalRecord(journal)),
			transform,
		)
	}

	// Internal sentinel – thrown to abort quietly when the session switches to direct.
	private class SwitchedToDirect : Exception("switched to direct")

	companion object {
		fun newTask(
			token: String,
			peerName: String?,
			totalBytes: Long,
			maxRetries: Int,
			kind: String?,
			peer: TransferPeer?,
		) = InternetTransfer(
			offerId = token,
			peerName = peerName,
			totalBytes = totalBytes,
			maxRetries = maxRetries,
			kind = kind,
			peer = peer,
		)
	}
}
