package obrenex.lightshare.internet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import obrenex.lightshare.utils.PathRegistry

class TransferSession : TransferTask {
    private lateinit var cleanup: ChannelWaiter

    @Volatile
    private var journal: JournalRecord? = null
    private lateinit var sessionId: String
    private lateinit var name: String

    private lateinit var presignedUrls: List<PresignedUrl>
    private var chunkSize = 0
    private var deadline: Long? = null
    private lateinit var chunkPlan: TokenBucket
    private lateinit var fetcher: PresignedUrlCache
    private lateinit var events: Channel<InboundMessage>

    private var resumable = false

    // Last known state, consumed by waitForCompletion instead of fetching it again.
    @Volatile
    private var pendingState: TransferState? = null
    @Volatile
    private var pendingManifest: Tunnel? = null

    @Volatile
    private var chunkState: PeerTransport? = null

    private var ackChannel: Channel<Long>? = null

    private var directSource: HolePunch? = null
    private lateinit var directMode: MutableStateFlow<Boolean> // true while in direct mode
    @Volatile
    private var candidates: List<Candidate>? = null // newest candidates from the peer
    private lateinit var candidateSignal: Channel<Unit> // signalled when candidates change

    private lateinit var journal2: NetworkTimer

    private lateinit var remotePath: String
    private lateinit var label: String
    private lateinit var token: String // path-registry owner key

    private suspend fun suspendTransfer() {
        pendingState = null
        fetcher.clearCache()

        // NonCancellable lets the stale-journal deletion finish even when the calling coroutine is
        // cancelled.
        withContext(NonCancellable + Dispatchers.IO) {
            JournalCleaner.deleteStale(journal)
        }

        updateJournal { it.withDirect() }
        PathRegistry.instance.unregisterOwner(token)
        directMode.value = true
        synchronized(chunkPlan) {
            chunkPlan.reset()
        }
        applyTransform { it.markFailed() }
    }

    private suspend fun resumeTransfer() {
        pendingState = null
        directMode.value = false

        pendingManifest?.let { manifest ->
            withContext(NonCancellable) { runDownloader(manifest) }
        }

        flushPending(true)
        updateJournal { it.withAccepted() }
        synchronized(chunkPlan) {
            chunkPlan.reset()
        }
        applyTransform { it.markDone() }
    }

    private suspend fun waitForCompletion(): Boolean {
        val snapshot = { currentState(this@TransferSession) }
        cleanup.startMetricsPolling(
            { bytesFrom(snapshot) },
            { isComplete(snapshot) },
        )

        // Use the pending state if there is one, else fetch it.
        var seed = pendingState
        if (seed != null) {
            pendingState = null
        } else {
            seed = fetchState()
        }
        // Each pass first checks the seed state, then waits for one channel message. A null seed
        // skips the check and just waits.
        while (true) {
            val terminal = seed?.let { mapStatus(it.a(), it.f(), null) }
            if (terminal != null) return terminal
            seed = null

            val message = cleanup.receiveWithTimeout(events)
            // With no message, the state is polled instead, and the result is checked at the top
            // of the next pass.
            if (message == null) {
                seed = fetchState()
                cleanup.updateState(false)
                continue
            }

            when (message) {
                is InboundMessage.StateMessage -> {
                    // A superseded state only aborts when checkForbidden() is true. Otherwise it
                    // falls through to the status mapping below.
                    if (message.b().d() == "superseded") {
                        if (checkForbidden() == true) throw KindException("superseded")
                    }
                }

                is InboundMessage.NoticeMessage -> {
                    when {
                        isTransferCancel(message) -> {
                            val reason = message.d().b()
                            throw KindException(reasonFor(reason))
                        }

                        // A done notice for this name and session only signals the waiter. The
                        // loop keeps waiting for a terminal state.
                        message.b() == "transfer_done" &&
                                message.c() == this.name &&
                                message.d().a() == this.sessionId -> {
                            cleanup.signal()
                            continue
                        }

                        else -> continue
                    }
                }

                is InboundMessage.CandidatesMessage -> {
                    onCandidatesUpdate(message)
                    continue
                }

                else -> continue
            }
            // Only state messages reach this point, since every other branch either continues or
            // throws, so pushed and polled states are mapped by the same rules.
            mapStatus(message.b().b(), message.b().c(), message.b().d())?.let { return it }
        }
    }

    companion object
}
