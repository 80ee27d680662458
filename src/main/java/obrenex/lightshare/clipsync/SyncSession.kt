/*
 * Runs one clipboard-sync conversation with a peer over a PeerLink. runSession starts a clip pump
 * and a watchdog, sends the LAN addresses, then reads lines until the link ends or a bye arrives.
 * handleLine decodes incoming frames, and clip and chunk frames pass through a ClipSyncSession
 * that the watchdog also touches under the same lock. Outgoing clips are pulled from the
 * ClipSession whenever wake() signals the pump. stop() closes the link at most once, and done
 * completes only when runSession exits.
 */
package obrenex.lightshare.clipsync

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import obrenex.lightshare.clipsync.ClipSyncSession.ClipResult
import obrenex.lightshare.utils.LogStore

class SyncSession(
    private val session: ClipSession,
    val link: PeerLink,
    val item: ClipSyncItem,
    val peerId: String,
    val timeoutMs: Long,
) {
    /**
     * Completed in runSession's finally, so awaitDone returns only after reading has ended and
     * stop() has run.
     */
    private val done = CompletableDeferred<Unit>()
    /**
     * Makes stop idempotent when the watchdog, sayBye and runSession race to end the session.
     */
    private val stopped = AtomicBoolean(false)
    /**
     * Conflated, so many wake() calls before the pump runs collapse into one pass over the queue.
     */
    private val wakeups = Channel<Unit>(Channel.CONFLATED)
    private val clipSession = ClipSyncSession(session.clock())

    /**
     * Refreshed on every received line; the watchdog's dead-link check measures silence from here.
     */
    @Volatile private var lastFrameNanos = System.nanoTime()
    /**
     * Moves only after a send returns, so the idle ping fires 20 s after the last successful send.
     */
    @Volatile private var lastSendNanos = System.nanoTime()
    /**
     * True while a watchdog ping is in flight, so later ticks don't launch overlapping pings.
     */
    private val resyncing = AtomicBoolean(false)

    @Volatile var lastPeer: String? = null
        private set

    /**
     * Integer division truncates, e.g. 1,999,999 ns counts as 1 ms, so ms = 2 gives false.
     */
    fun isFrameOlderThan(ms: Long): Boolean =
        (System.nanoTime() - lastFrameNanos) / 1_000_000 >= ms

    fun isAlive() = !stopped.get() && link.isConnected
    suspend fun awaitDone() = done.await()
    fun wake() { wakeups.trySend(Unit) }

    fun stop() {
        if (stopped.compareAndSet(false, true)) link.close()
    }

    suspend fun send(message: SyncMessage) {
        link.send(MessageCodec.encode(message))
        lastSendNanos = System.nanoTime()
    }

    suspend fun sendPayload(message: SyncMessage) = send(message)

    /** Sends [text] as an inline clip taken at [at]. */
    suspend fun sendClip(text: String, at: Long) =
        send(SyncMessage.ClipMessage(java.util.UUID.randomUUID().toString(), "text", at, text))

    /**
     * Like send, but the timestamp moves only when the link reports the frame was sent under the
     * allowed check.
     */
    private suspend fun trySend(message: SyncMessage, allowed: () -> Boolean): Boolean {
        val sent = link.sendIfAllowed(MessageCodec.encode(message), allowed)
        if (sent) lastSendNanos = System.nanoTime()
        return sent
    }

    suspend fun sayBye(reason: String, delayMs: Long = 2000) {
        if (!isAlive()) return
        // If the bye send hangs, this timer stops the session after delayMs; the finally cancels
        // it and stops anyway, so the link closes on success, failure or timeout.
        val force = session.scope().launch { delay(delayMs); stop() }
        try { runCatching { send(SyncMessage.ByeMessage(reason)) } } finally { force.cancel(); stop() }
    }

    suspend fun runSession(peerResult: Deferred<Result<String?>>?, lanAddrs: List<String>) {
        try {
            coroutineScope {
                // pumpClips and watchdog loop forever, so the finally below must cancel them or
                // coroutineScope would never return.
                val jobs = listOf(launch { pumpClips() }, launch { watchdog() })
                try {
                    // A failed address send is ignored so reading still starts.
                    runCatching { send(SyncMessage.AddrsMessage(lanAddrs)) }
                    // Lets the pump flush entries already queued before this session existed.
                    wake()
                    if (peerResult != null) {
                        // A first line the caller already read is handled before the loop; a null
                        // value ends the session, and a failed Result throws into the catch below.
                        val first = peerResult.await().getOrThrow() ?: return@coroutineScope
                        if (!handleLine(first)) return@coroutineScope
                    }
                    while (isActive) {
                        // A null line means the stream ended.
                        val line = link.receive() ?: break
                        if (!handleLine(line)) break
                    }
                } finally {
                    jobs.forEach { it.cancel() }
                }
            }
        } catch (e: Exception) {
            LogStore.instance.append('D', "DEBUG",
                "ClipSync: ${item.describe()} session ended: ${e.message}")
        } finally {
            stop()
            done.complete(Unit)
        }
    }

    private suspend fun handleLine(line: String): Boolean {
        // Any line, even one that decodes to an unknown message, counts as a sign of life.
        lastFrameNanos = System.nanoTime()
        val msg = MessageCodec.decode(line)
        if (msg == SyncMessage.PingMessage) {
            if (item.enabled) send(SyncMessage.PongMessage)
            return true
        }
        when (msg) {
            is SyncMessage.ClipMessage -> {
                // Cloud clips marked "r2" go to the transport instead of local reassembly; nothing
                // happens if transport() is null.
                if (msg.via == "r2" && item == ClipSyncItem.CLOUD) {
                    session.transport()?.announceClip(this, msg)
                } else if (item.allowsContent() || msg.isTextOnly) {
                    // The lock shares clipSession with the watchdog. applyResult runs outside it
                    // because sending suspends.
                    applyResult(synchronized(clipSession) { clipSession.beginTransfer(msg) })
                } else {
                    send(SyncMessage.AckMessage(msg.id, "BAD_CLIP"))
                }
            }
            is SyncMessage.ChunkMessage ->
                applyResult(synchronized(clipSession) { clipSession.receiveChunk(msg) })
            is SyncMessage.AckMessage -> session.onAck(msg)
            is SyncMessage.AddrsMessage -> session.onAddrs(msg)
            is SyncMessage.ByeMessage -> {
                // Other bye reasons end the session without notifying the ClipSession.
                when (msg.reason) {
                    BYE_REASON_UNPAIRED -> session.onUnpaired()
                    BYE_REASON_PAUSED -> session.onPaused()
                }
                // Returning false makes runSession stop reading.
                return false
            }
            is SyncMessage.UnknownMessage ->
                if (msg.type == "clip" && msg.id != null) {
                    send(SyncMessage.AckMessage(msg.id, "BAD_CLIP"))
                }
            else -> Unit
        }
        return true
    }

    private suspend fun applyResult(result: ClipResult) {
        when (result) {
            // Pending means more chunks are expected, so nothing is acknowledged yet.
            ClipResult.Pending -> Unit
            is ClipResult.Reject -> send(SyncMessage.AckMessage(result.id, result.error))
            is ClipResult.Complete -> send(session.ackFor(result.header, result.content))
        }
    }

    private suspend fun pumpClips() {
        while (true) {
            wakeups.receive()
            while (isAlive()) {
                val entry = session.nextEntry(this) ?: break
                // Set before the build, so it names the last entry taken even if that entry is
                // then discarded.
                lastPeer = entry.label
                val payload = ClipUtils.buildOutgoing(entry)
                if (payload == null) {
                    // Nothing could be built for this entry: drop it and wait for the next wake-up.
                    session.discard(entry)
                    break
                }
                val line = MessageCodec.encode(payload.kind)
                val allowed: () -> Boolean = { session.allows(entry.label) }
                // Counts UTF-8 bytes of the encoded header, e.g. 70,000 ASCII characters exceed
                // 65,536.
                val large = line.toByteArray().size > MAX_INLINE_BYTES
                // Branches are checked in order: binary data on a peer that can't take content,
                // then oversized cloud lines, then inline send.
                if (payload.data != null && !item.allowsContent()) {
                    // Content this peer can't take inline goes through the transport.
                    val transport = session.transport()
                    if (transport == null || !transport.offerClip(this, entry, payload)) {
                        session.discard(entry)
                    }
                } else if (item == ClipSyncItem.CLOUD && large) {
                    // Too large to send inline on a cloud link.
                    val transport = session.transport()
                    if (transport == null) {
                        session.discard(entry)
                    } else if (!transport.offerClip(this, entry, payload)) {
                        session.discard(entry)
                    }
                } else if (trySend(payload.kind, allowed)) {
                    for (i in 0 until payload.chunkCount) {
                        if (!isAlive() || !trySend(payload.chunk(i), allowed)) break
                    }
                }
            }
        }
    }

    private suspend fun watchdog() = coroutineScope {
        // Countdown in ms: 600 ticks of 1,000 ms trigger one renew.
        var beforeRenew = RESERVATION_RENEW_MS
        while (true) {
            delay(WATCHDOG_TICK_MS)
            val now = System.nanoTime()
            // Only enabled items are checked for dead links and pinged; stale-transfer cleanup and
            // renewal run on every tick.
            if (item.enabled) {
                if ((now - lastFrameNanos) / 1_000_000 >= DEAD_LINK_MS) {
                    LogStore.instance.append('D', "DEBUG",
                        "ClipSync: no frame for 60 s - ending the ${item.describe()} session")
                    stop()
                    // Ends only the watchdog; stop() has already closed the link.
                    return@coroutineScope
                }
                if ((now - lastSendNanos) / 1_000_000 >= IDLE_PING_MS
                    && resyncing.compareAndSet(false, true)
                ) {
                    // A child coroutine keeps a slow ping from delaying ticks, and finally clears
                    // the flag even if the send fails.
                    launch {
                        try { runCatching { send(SyncMessage.PingMessage) } } finally { resyncing.set(false) }
                    }
                }
            }
            synchronized(clipSession) { clipSession.dropStaleTransfer() }
            beforeRenew -= WATCHDOG_TICK_MS
            if (beforeRenew <= 0) {
                beforeRenew = RESERVATION_RENEW_MS
                session.renew()
            }
        }
    }

    companion object {
        private const val MAX_INLINE_BYTES = 65536
        private const val DEAD_LINK_MS = 60_000L
        private const val IDLE_PING_MS = 20_000L
        private const val WATCHDOG_TICK_MS = 1_000L
        private const val RESERVATION_RENEW_MS = 600_000L
        private const val BYE_REASON_UNPAIRED = "unpaired"
        private const val BYE_REASON_PAUSED = "paused"
    }
}
