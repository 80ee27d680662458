package obrenex.lightshare.internet

import java.util.HashSet
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransferSession(
  @Volatile private var journal: JournalRecord,
  private val resumable: Boolean,
  private val maxRetries: Int,
  private val timer: NetworkTimer,
  private val presignedUrls: List<PresignedUrl>,
  private val deadline: Long?,
  private val sessionId: String,
  private val token: String,
  private val offer: OfferBody,
  private val size: Long,
  private val chunkPlan: TokenBucket
) : IceSignaling {
  private var payload: ByteArray? = null

  private val lock = Any()
  /** Local per-chunk bitmap of the chunks held here. */
  private lateinit var ackTracker: ChunkBitmap
  /** Indices of the destinations that are already done. */
  private val ackedChunks = HashSet<Int>()

  private val bytesReceived = AtomicLong()
  private val bytesSent = AtomicLong()
  @Volatile private var finished2: Boolean = false
  /** Exchange state handed in ahead of a run; the next [runTransfer] consumes it. */
  @Volatile private var pendingState: TransferState? = null
  @Volatile private var chunkState: PeerTransport? = null

  private class SwitchedToDirectException : Exception("switched to direct")

  private suspend fun runTransfer() {
    val claimed = pendingState?.also { pendingState = null }
      ?: withRetry { InternetApi.instance.getTransferState(sessionId) }
    if (claimed.path == "direct")
      throw SwitchedToDirectException()
    /**
     * A run counts as resumed only when a manifest is journaled and its upload bitmap has every
     * chunk set.
     */
    val resumed = journal.manifest != null &&
      ChunkBitmap.fromEncoded(journal.uploadedBitmap, offer.chunkCount).isFull()
    /**
     * A known state without a fully resumed journal is reported as retryable "expired".
     */
    if (claimed.isKnownState && !resumed)
      throw RetryableException("expired")
    val manifest = journal.manifest
      ?: fetchManifest(claimed).also { timer.logLine("manifest") }
    updateStatus { it.copy(manifest = manifest) }
    val plan = manifest.toChunkPlan()
    // The local bitmap mirrors what the journal already holds here.
    synchronized(lock) {
      ackTracker = ChunkBitmap.fromEncoded(journal.uploadedBitmap, plan.chunkCount)
    }
    val sentAck = ChunkBitmap.fromEncoded(claimed.ackedBitmap, plan.chunkCount)
    /**
     * Every chunk the peer reports as acked must also be held here, or the run fails with
     * INTEGRITY instead of going on.
     */
    for (index in 0 until plan.chunkCount) {
      if (sentAck.isSet(index) && !ackTracker.isSet(index))
        throw InternetException(ErrorCode.INTEGRITY, "acked chunk missing here")
    }
    /**
     * Recomputed from the local bitmap on each run; with chunks 0 and 2 set at lengths 100 and 40,
     * this gives 140.
     */
    bytesReceived.set((0 until plan.chunkCount).filter { ackTracker.isSet(it) }.sumOf { plan.lengthAt(it) })
    if (!ackTracker.isFull())
      withContext(Dispatchers.IO) { JournalCleaner.ensureSpace(cacheFile(), size - bytesSent.get()) }
    /**
     * Destinations are built only once and kept from the journal on later runs.
     */
    if (journal.destinations.isEmpty()) {
      val fresh = withContext(Dispatchers.IO) { buildDestinations(manifest) }
      updateJournal { it.withRecordList(fresh) }
    }
    synchronized(lock) {
      // Rebuilt from the journal on every run, so stale indices from an earlier run are dropped.
      ackedChunks.clear()
      ackedChunks.addAll(journal.destinations.filter { it.done }.map { it.index })
    }
    reportProgress(synchronized(chunkPlan) { chunkPlan.raiseTo(currentProgress()) })
    if (!claimed.isKnownState) {
      // Chunks held here that the peer has not acked yet.
      val pending = (0 until plan.chunkCount).filter { ackTracker.isSet(it) && !sentAck.isSet(it) }
      recordOffsets(pending)
    }
    acceptFiles(manifest, manifest.files.indices)
    /**
     * If every chunk is already held, the workers and the second file check are skipped.
     */
    if (ackTracker.isFull()) return
    transitionState(claimed)
    coroutineScope {
      val recv = launch { receiveLoop() }
      val renew = launch { renewLoop() }
      val probe = linkProbe
      if (probe != null) {
        val result = probe.await { index, length -> probeChunk(manifest, this@coroutineScope, index, length) }
        if (result != null) {
          val (index, length) = result
          timer.record(LinkProbe.result(index, length))
        }
      }
      onProbeDone()
      val done = synchronized(lock) { ackTracker.isFull() }
      // Close the frame channel once every chunk is held here.
      if (done) frames.close()
      val senders = List(workerCount(plan.chunkSize)) { launch { ackSender(manifest, this@coroutineScope) } }
      senders.joinAll()
      timer.logPlan(plan.chunkSize, workerCount(plan.chunkSize), plan.chunkCount)
      if (finished2 && !transport.closed.isCompleted)
        transport.awaitDrain { sent, total -> reportDrain(sent, total) }
      // coroutineScope returns only after all its children finish, so the receive and renew loops
      // are cancelled once the senders have ended.
      recv.cancel()
      renew.cancel()
    }
    // Check the files again once the workers are done.
    acceptFiles(manifest, manifest.files.indices)
  }
}
