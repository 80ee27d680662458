package obrenex.lightshare.internet

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel

/**
 * Relay transfer session. It consumes inbound signalling messages and queues the offsets
 * of parts that are ready to be uploaded.
 *
 * A [SwitchedToDirectException] means the transfer continues over a direct link.
 */
class TransferSession internal constructor(
    private val offer: OfferBody,
    private val events: Channel<InboundMessage>,
    private val presignedUrls: PresignedUrlCache,
    private val liveness: LivenessMonitor,
    private val wakeups: Channel<Unit>,
) : TransferTransport {
    private class SwitchedToDirectException : Exception("switched to direct")

    /** Completed once the transfer is done. */
    private var terminal = CompletableDeferred<Unit>()

    private val lock = Any()

    // Queue of ready offsets for the uploader.
    private var queue = Channel<Long>(Channel.UNLIMITED)
    // Every offset ever enqueued, so that an offset is queued only once.
    private val liveAcked = HashSet<Long>()

    // Parts already acknowledged as uploaded.
    private lateinit var acknowledged: PartSet

    /**
     * Runs the event loop on the inbound channel until a terminal message or state
     * throws.
     */
    private suspend fun processEvents2() {
        liveness.start({ isConnected() })
        while (true) {
            when (val message = liveness.receiveWithTimeout(events)) {
                is InboundMessage.ReadyMessage -> {
                    message.payload.url?.let {
                        // A URL without an expiration time throws here and ends the loop.
                        presignedUrls.cacheUrls(listOf(it), message.payload.expirationTime!!)
                    }
                    when (message.payload.offset) {
                        // Sentinel offset: the transfer is complete.
                        4294967295L ->
                            terminal.complete(Unit)
                        else -> enqueue(message.payload.offset)
                    }
                }
                is InboundMessage.NoticeMessage -> if (isTransferCancel(message))
                    throw KindException(mapToFailureReason(message.payload.reason))
                is InboundMessage.StateMessage -> {
                    val payload = message.payload
                    // Re-check before giving up.
                    if (payload.reason == "superseded" && checkForbidden()) {
                        throw KindException("superseded")
                    }
                    if (payload.path == "direct") {
                        throw SwitchedToDirectException()
                    }
                    // "done" is terminal but not a failure; any other terminal status ends the
                    // session as cancelled or expired.
                    if (terminalStatuses().contains(payload.status) && payload.status != "done") {
                        throw KindException(
                            if (payload.reason == "cancelled") "cancelled" else "expired",
                        )
                    }
                }
                is InboundMessage.CandidatesMessage -> onCandidatesUpdate(message)
                null -> {
                    // No message within the timeout: poll the authoritative state instead.
                    val state = fetchState()
                    // A failed poll (null) and a poll that brought nothing new are both reported
                    // as false.
                    liveness.onPolled(state != null && applyTransferState(state))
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
        if (state.path == "direct") {
            throw SwitchedToDirectException()
        }
        if (state.isTerminal && state.status != "done") {
            throw KindException("expired")
        }
        // complete() returns false if the transfer was already completed, so a repeated complete
        // state alone does not count as progress.
        var woke = state.isComplete && terminal.complete(Unit)
        val ready = PartSet.decode(state.readyParts, offer.partCount)
        // With partCount 4 and ready parts {1, 3}, only 1 and 3 are passed to enqueue, which still
        // drops queued or acknowledged ones.
        for (offset in 0L until offer.partCount) {
            if (ready.contains(offset) && enqueue(offset)) {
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
            if (offset !in 0L until offer.partCount) {
                return false
            }
            // Before acknowledged is assigned, only the range and duplicate checks apply; reading
            // the unassigned property would throw.
            if (::acknowledged.isInitialized && acknowledged.contains(offset)) {
                return false
            }
            // add() returns false for a duplicate, and entries are never removed here, so each
            // offset is queued at most once for the life of the session.
            if (!liveAcked.add(offset)) {
                return false
            }
            queue.trySend(offset)
        }
        // Signalled after the offset is in liveAcked, so a woken uploader finds it in
        // pendingOffsets().
        wakeups.trySend(Unit)
        return true
    }

    /** Queued offsets that are not acknowledged yet. */
    private fun pendingOffsets(): List<Long> =
        synchronized(lock) {
            liveAcked.filter { !acknowledged.contains(it) }
        }

    /**
     * On every wake-up, refreshes the presigned URLs of the pending offsets. Failures
     * other than cancellation are ignored until the next wake-up.
     */
    private suspend fun uploadPendingParts(): Nothing {
        while (true) {
            wakeups.receive()
            try {
                presignedUrls.countFresh(pendingOffsets())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Retried on the next wake-up.
            }
        }
    }
}
