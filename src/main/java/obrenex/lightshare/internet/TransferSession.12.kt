package obrenex.lightshare.internet

import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import obrenex.lightshare.history.ReceivedHistoryStore

class TransferSession(
    private val resumable: Boolean,
    private val maxRetries: Int,
    private val presignedUrls: List<PresignedUrl>,
    private val deadline: Long?,
    private val sessionId: String,
    private val token: String,
    private val peerName: String
) : InternetTransfer {
    private lateinit var ackTracker: ChunkBitmap
    @Volatile private var journal: JournalRecord
    private val finished = false
    private val journal2 = NetworkTimer()
    private val mutex = Mutex()
    private val lock = Any()
    private val ackedChunks = HashSet<Int>()
    private val bytesSent = AtomicLong()
    private val bytesReceived = AtomicLong()
    private var networkFailed = false
    @Volatile private var pendingState: TransferState? = null
    @Volatile private var finished2 = false

    private class SwitchedToDirectException : Exception("switched to direct")

    private suspend fun sendFilesFromRange(manifest: Manifest, fileIndex: Long) {
        val plan = manifest.toChunkPlan()
        val index = plan.offsetOf(fileIndex)
        val size = plan.lengthAt(fileIndex).toInt()
        val indices = ChunkPlanner.planReads(manifest.chunkOffsets, index, size)
            .map { it.index }.toSet()
        /**
         * The mutex covers reading and rewriting the journal, so two ranges never both claim the
         * same destination. The list returned was taken before the update, so it holds only
         * destinations that were not yet done.
         */
        val dest = mutex.withLock {
            val pending = journal.destinations.filter { it.index in indices && !it.isDone }
            if (pending.isNotEmpty()) {
                // Mark the destinations touched by this range as done in the journal
                journal = withContext(Dispatchers.IO) {
                    InternetJournal.update(journal) { record ->
                        record.copy(
                            destinations = record.destinations.map {
                                if (it.index in indices) it.copy(isDone = true) else it
                            }
                        )
                    }
                }
            }
            pending
        }
        /**
         * Preallocation runs outside the mutex, so slow disk work does not block other ranges from
         * updating the journal.
         */
        withContext(Dispatchers.IO) { PreallocateFilesTask(dest, manifest).invoke() }
    }

    private suspend fun acceptFiles(manifest: Manifest, chunks: Iterable<Int>) {
        // Keep only files not handled yet whose chunks have all been acknowledged
        val site = synchronized(lock) {
            val fileSite = chunks.filter { idx ->
                idx !in ackedChunks && ChunkPlanner.rangeOf(manifest, idx).all { ackTracker.isSet(it) }
            }
            ackedChunks.addAll(fileSite)
            fileSite
        }
        // If no file is newly complete, nothing is preallocated, journaled or added to history.
        if (site.isEmpty()) return

        val paths = journal.destinations.associate { it.index to File(it.location) }
        withContext(Dispatchers.IO) {
            PreallocateFilesLambda(site, paths, manifest).invoke()
        }

        updateJournal { appendRecord(site, it) }
        if (!finished) saveReceivedHistory(manifest, site)
    }

    private fun saveReceivedHistory(manifest: Manifest, fileSite: Iterable<Int>) {
        val site = fileSite.toList()
        val dest = journal.destinations.associate { it.index to File(it.location) }
        val peer = journal.peerUserKey ?: MessageFormatter.unknownText()
        val obs = System.currentTimeMillis()
        // A history failure does not fail the acceptance. Records added before the failure stay,
        // and the flush is skipped.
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
            retry { directSwitch().postDone(journal.objectKeys) }
            journal2.markOn("done_posted")
        } catch (e: InternetException) {
            // A network failure sets the flag and returns before the peer notice, the completion
            // marks and persisting. Other error codes continue to completion.
            if (e.code == ErrorCode.NETWORK) {
                networkFailed = true
                return
            }
        }
        // The notice to the peer may fail without stopping completion
        runCatching {
            HubConnection.sendBody(
                "transfer_done",
                PeerNotice.serializer(),
                PeerNotice(peerName, sessionId, "r2")
            )
        }
        journal2.markOn("done")
        journal2.logSummary("received", "r2")
        journal.manifest?.let { manifest ->
            val savedPath = journal.destinations.sortedBy { it.index }
                .map { File(it.location) }
            journal2.reportManifest(manifest, savedPath)
        }
        persistJournal(false)
    }

    companion object
}
