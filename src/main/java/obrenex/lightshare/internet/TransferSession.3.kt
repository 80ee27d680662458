package obrenex.lightshare.internet

import java.io.File
import java.util.HashSet
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

class TransferSession(
    private val sessionId: String,
    private val remotePath: String,
    private val token: String,
    private val offer: OfferBody,
    private val name: String,
) : TransferHandle
{

@Volatile
    private var journal: JournalRecord = JournalStore.load(remotePath)

    private val resumable = offer.resolveManifest().stable

    private val maxRetries = InternetToggle.chunkRetries

    private val journal2 = NetworkTimer({ InternetToggle.retryBackoff },
        { (this as? GatewayWorker)?.parking ?: false },
        { if (resumable) ".journal2" else ".ice-$sessionId" },
        { expire(token) },
    )

    private val presignedUrls = listOf<PresignedUrl>()

// For example, 30 seconds gives now plus 30000 ms; with no setting there is no deadline.
private val deadline = InternetToggle.publishDeadlineSeconds?.let { System.currentTimeMillis() + it * 1000
    }

    private val events = Channel<InboundMessage>(Channel.UNLIMITED)

    private val size = 0L

    private var payload: ByteArray? = null

    private val lock = Any()

    private val bytesSent = AtomicLong(0)

    private val bytesReceived = AtomicLong(0)

    @Volatile
    private var pendingState: TransferState? = null

    @Volatile
    private var chunkState = AckBatcher()

    private var ackChannel: Channel<Long>? = null

    private val acknowledged = HashSet<Long>()

    private var completion: CompletableDeferred<Unit>? = null

    private var ackTracker: ChunkBitmap? = null

    @Volatile
    private var activeBatch: UploadBatch? = null

    private val pendingBytes = AtomicLong(0)

    private val seenIndices = HashSet<Int>()

    private class SwitchedToDirectException: Exception("switched to direct")

    private suspend fun verifyDestination(): Boolean
    {
        // Zero or several destinations give null, so the handler gets no file.
        val written = journal.destinations.singleOrNull()?.let { File(it.location) }

        val matched = try
        {
            // A missing handler counts as no match.
            AuthSessionManager.handler?.save(remotePath, written) ?: false
        }
        catch (error: Throwable)
        {
            AuthSessionManager.logUnexpected(error)
            false
        }

        // Runs for a match, a mismatch and a thrown save alike.
        AuthSessionManager.clearPending(remotePath)

        if (matched) return true

        AuthSessionManager.detachState(token)
        // On a mismatch every file index of the manifest is recorded as received.
        journal.manifest?.let { saveReceivedHistory(it, it.files.indices) }

        return false
    }

    private suspend fun processEvents()
    {
        // Messages not meant for this step are put back on the channel when it ends.
        val strays = mutableListOf<InboundMessage>()

        try
        {
            while (true)
            {
                val item = events.receive()
                when (item)
                {

                    is InboundMessage.KeyMessage -> if (item.from == name &&
                            item.body.from == remotePath && item.body.body == sessionId)
                    {
                        // Only a key wrapped for this device is taken.
                        if (item.body.text() != InternetApi.resolveService().deviceId) continue

                        // Any unwrap failure becomes null, so it surfaces as INTEGRITY rather than
                        // as the original error.
                        val unwrapped = try
                        {
                            KeyWrapper.unwrapKey(item.body.wrappedKey, InternetApi.resolveService())
                        }
                        catch (error: Throwable)
                        {
                            null
                        }

                        unwrapped ?: throw InternetException(ErrorCode.INTEGRITY, "the key does not " + "open")

                        payload = unwrapped
                        updateJournal { it.withCancelError("") }
                        updateStatus { markKeyReceived(it) }
                        return
                    }

                    is InboundMessage.NoticeMessage -> if (isTransferCancel(item))
                    {
                        throw KindException(reasonFor(item.payload.reason))
                    }
                    else
                    {
                        strays.add(item)
                    }

                    is InboundMessage.StateMessage ->
                    {

                        if (item.event.status in JsonConfig2.getTerminalStatuses())
                        {
                            // Any terminal reason other than "cancelled" or "superseded" is
                            // reported as "expired".
                            throw KindException(when (item.event.reason) { "cancelled" -> "cancelled"
                                "superseded" -> "superseded"
                                else -> "expired"
                            })
                        }

                        // A non-terminal "superseded" state aborts only when the server confirms
                        // another device holds the transfer or access is forbidden.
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
            // This runs on return and on throw alike, so a key or a cancel never drops the other
            // messages read before it, and they go back in the order they arrived.
            strays.forEach { events.trySend(it) }
        }
    }

    // A cancel counts when it is addressed to this name, or when it is a broadcast whose reason is
    // "superseded"; other broadcasts are kept as strays.
    private fun isTransferCancel(notice: InboundMessage.NoticeMessage): Boolean =
        notice.type == "transfer_cancel" && notice.payload.transferId == sessionId &&
                (notice.target == name || (notice.broadcast && notice.payload.reason == "superseded"))

    // True when the transfer was claimed by another device, or access to it is forbidden.
    private suspend fun checkForbidden(): Boolean
    {
        return try
        {
            val state = InternetApi.getTransferState(sessionId)
            // A transfer with no receiver yet is not treated as claimed.
            state.receiverDeviceId != null &&
                state.receiverDeviceId != InternetApi.resolveService().deviceId
        }
        catch (error: InternetException)
        {
            // Only FORBIDDEN counts as lost access; other InternetException codes give false, and
            // other exceptions propagate.
            error.errorCode == ErrorCode.FORBIDDEN
        }
    }

    private suspend fun fetchTransferState()
    {
        val state = retry()
        { InternetApi.getTransferState(sessionId) }

        if (!state.matches(offer)) throw InternetException(ErrorCode.BAD_STATE,
                "the offer's plan is not the transfer's")

        pendingState = state
    }

    private suspend fun runSession(isResume: Boolean): Boolean
    {
        // The ack structures are replaced together under the lock, and the bitmap is rebuilt from
        // the journal so a resumed run skips chunks already recorded.
        synchronized(lock)
        {
            ackChannel = Channel(Channel.UNLIMITED)
            acknowledged.clear()
            ackTracker = ChunkBitmap
                    .fromEncoded(journal.uploadedBitmap, offer.chunkCount)
        }
        completion = CompletableDeferred()
        chunkState = AckBatcher()
        bytesSent.set(0)
        bytesReceived.set(0)
        activeBatch?.clear()
        activeBatch = null
        pendingBytes.set(0)

        return try
        {
            // coroutineScope returns only after every child started by the runner ends; a switch
            // to direct yields false instead of an error.
            coroutineScope { SessionRunner(isResume, this@TransferSession).run(this) }
        }
        catch (switched: SwitchedToDirectException)
        {
            false
        }
    }

    companion object
    {

// The wire reason "user" maps to "cancelled".
private fun reasonFor(wire: String): String = when (wire) { "user" -> "cancelled"
                "superseded" -> "superseded"
                else -> "expired"
            }
    }

}
