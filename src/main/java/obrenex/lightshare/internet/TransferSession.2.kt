package obrenex.lightshare.internet

import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class InternetSession(
    private val resumable: Boolean,
    private val maxRetries: Int,
    private val journalStore: JournalStore,
    private val presignedUrls: List<PresignedUrl>,
    private val deadline: Long?,
    private val remotePath: String,
    private val token: String,
    private val localPath: String,
    private val fileName: String,
    private val fileSize: Long,
    private var cachedJson: ByteArray?,
    private val urlCache: InternetState,
    private val forwardUpdates: Boolean,
) : IceSignaling {

    @Volatile private lateinit var journal: JournalRecord
    @Volatile private lateinit var chunkState: ChunkState
    @Volatile private var cancelRequested: Boolean = false
    private var networkRetried: Boolean = false

    /**
     * Runs the transfer: finalizes the files unless the journal is already
     * placed, sends the completion, and maps each failure to its status.
     */
    private suspend fun processQueue() {
        try {
            // Hand the GET URLs to the URL cache when a deadline is set.
            deadline?.let { dl ->
                val presignedGets = this@InternetSession.presignedUrls.filter { it.method == "GET" }
                urlCache.cacheUrls(presignedGets, dl)
            }

            if (cachedJson == null) {
                processEvents()
            }

            // An already placed journal skips fetching and finalizing and goes straight to the
            // completion.
            if (journal.state != "placed") {
                fetchTransferState()

                // coroutineScope returns only after every coroutine started inside it completes,
                // and a child failure surfaces here.
                val succeeded = coroutineScope { connectWithRetry() }
                // No completion is sent, but finishProcessing still runs from the finally block.
                if (!succeeded) return

                JournalStore.markOn(journalStore, "files_finalized")
                val files = chunkState.files()
                updateJournal { withPlaced(files, it) }

                if (forwardUpdates && verifyDestination()) {
                    applyTransform { withReceived(it) }
                } else {
                    val ok = verifyManifest()
                    applyTransform { withReceivedFlag(ok, it) }
                }
            }

            sendCompletion()
        } catch (e: KindException) {
            journalStore.sendLine(e.kind)
            persistJournal(true)
            flushPending(false)
            when (e.kind) {
                "cancelled" -> applyTransform { withCancelled(it) }
                "superseded" -> {
                    applyTransform { withCancelledName(this, it) }
                    AuthSessionManager.scheduleDelayedCheck(token)
                }
                else -> applyTransform { markSent(it) }
            }
        } catch (e: CancellationException) {
            if (cancelRequested) {
                // The coroutine is already cancelled, so this suspending call needs NonCancellable
                // or it would throw before acknowledging the user cancel.
                withContext(NonCancellable) { acceptWithKey("user") }
            }
            // Rethrown so cancellation keeps propagating; this clause must stay ahead of the
            // Exception catch, which would report it as internal.
            throw e
        } catch (e: InternetException) {
            if (e.errorCode == ErrorCode.NETWORK) {
                applyTransform { withFailure(e, it) }
                // finishProcessing reads this to mark the token updated and keep the pending
                // entry.
                networkRetried = true
            } else {
                cancelTransfer("error", e.details)
            }
        } catch (e: Exception) {
            AuthSessionManager.logUnexpected(e)
            cancelTransfer("error", InternetError(ErrorCode.INTERNAL))
        } finally {
            finishProcessing()
        }
    }

    // Runs on every exit path of processQueue.
    private fun finishProcessing() {
        val manager = AuthSessionManager
        manager.detachSubscriber(this)
        if (networkRetried) manager.markUpdated(token)
        // Without a network failure, release the pending entry for this path.
        if (forwardUpdates && !networkRetried && manager.isPending(remotePath)) {
            manager.clearPending(remotePath)
            // Failures are ignored so this cleanup cannot replace the outcome already reached.
            runCatching { manager.getHandler()?.remove(remotePath) }
        }
    }

}
