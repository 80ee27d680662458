/*
 * Multiplexes numbered streams over one framed connection: a receive loop reads length-prefixed
 * frames, decodes them with `decoder` and dispatches each by type, while an idle monitor pings the
 * peer and ends the tunnel after silence. Outgoing frames go through sendPacket, which writes one
 * frame at a time under a mutex and encodes with a codec built from `key`. Streams live in a map
 * guarded by `lock`: the SENDER role opens odd ids and accepts even ones, and the other role does
 * the reverse. Every shutdown goes through terminate, which sets the final state once, closes the
 * transport, wakes or fails every stream and cancels the scope that runs all background
 * coroutines.
 */
package obrenex.lightshare.internet

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.TimeSource
import obrenex.lightshare.internet.ChannelException.ListenState

/**
 * `firstFrame` is a frame already read from the transport before construction; it is dispatched
 * before anything else is read.
 */
class Tunnel(
    private val role: PlanCatalog,
    private val transport: SocketStreams,
    key: ByteArray,
    private val decoder: FrameCodec,
    val timeout: Long,
    firstFrame: Frame?,
    private val relayedPorts: Set<Int>,
) {
    /**
     * Builds a tunnel with no pre-read frame.
     */
    constructor(
        role: PlanCatalog,
        transport: SocketStreams,
        key: ByteArray,
        decoder: FrameCodec,
        timeout: Long,
        relayedPorts: Set<Int>,
    ) : this(role, transport, key, decoder, timeout, null, relayedPorts)

    /**
     * Every coroutine the tunnel launches runs here, so terminate's cancel stops pings, timers and
     * queued sends together.
     */
    private val scope: CoroutineScope = AuthSessionManager.createScope()
    private val cipher = FrameCodec(key)
    /**
     * Keeps frames from different senders from interleaving on the transport.
     */
    private val sendLock = Mutex()

    /**
     * Guards streams, closedStreamIds, nextStreamId, keepAliveRunning and the state change in
     * terminate.
     */
    val lock = Any()
    private val streams = HashMap<Int, TunnelStream>()
    /**
     * Ids blocked in the last 15 s: an OPEN for them is answered with an abort, and data for them
     * is dropped without an answer.
     */
    private val closedStreamIds = HashSet<Int>()
    /**
     * Steps by 2, so SENDER uses 1, 3, 5… and the other role 2, 4, 6…; openStream refuses once the
     * id passes 0xFFFF.
     */
    private var nextStreamId: Int = if (role == PlanCatalog.SENDER) 1 else 2
    /**
     * Unlimited, so trySend in dispatchFrame does not fail for lack of room.
     */
    private val acceptQueue = Channel<TunnelStream>(Channel.UNLIMITED)

    /**
     * Null while open; the first non-null value is the final reason and never changes.
     */
    private val stateMutable = MutableStateFlow<TunnelState?>(null)
    val state: StateFlow<TunnelState?> = stateMutable.asStateFlow()
    val isOpen: Boolean get() = state.value == null

    @Volatile private var lastActivity: TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()
    /**
     * True while the receive loop is suspended handing data to a stream; the idle check and
     * awaitAlive count that as a live peer.
     */
    @Volatile private var sending = false
    private var keepAliveRunning = false
    /**
     * Counts every received frame; awaitAlive and awaitTraffic wait for it to change.
     */
    private val messageCount = MutableStateFlow(0L)

    init {
        scope.launch { receiveLoop(firstFrame) }
        scope.launch { monitorIdle() }
    }

    /**
     * Reserves an id under the lock, sends OPEN with the port as two big-endian bytes, then waits
     * up to 20 s for dispatchFrame to complete the stream with the reply type, or for terminate to
     * complete it with -1. Port 40000 goes out as 0x9C40 after toShort, and the receiver's 0xFFFF
     * mask reads it back as 40000.
     */
    suspend fun openStream(port: Int): TunnelStream {
        if (port !in relayedPorts) throw ChannelException(ListenState.REFUSED, "port $port is not relayed")
        val stream = synchronized(lock) {
            if (!isOpen) throw ChannelException(ListenState.CLOSED, "tunnel closed")
            val id = nextStreamId
            if (id > 0xFFFF) throw ChannelException(ListenState.BAD_STATE, "no stream ids left")
            nextStreamId += 2
            val stream = TunnelStream(this, id, port, incoming = false)
            streams[id] = stream
            stream
        }
        // type 1 opens a stream to the given port
        sendPacket(1, stream.streamId,
            java.nio.ByteBuffer.allocate(2).putShort(port.toShort()).array())
        // If the caller is cancelled while waiting, the stream is dropped and the abort goes out
        // asynchronously, because a cancelled coroutine cannot wait on the send.
        val reply = try {
            withTimeoutOrNull(20_000) { stream.completion.await() }
        } catch (e: CancellationException) {
            removeStream(stream.streamId)
            sendAsyncAbort(stream.streamId)
            throw e
        }
        when (reply) {
            2 -> return stream
            3 -> {
                removeStream(stream.streamId)
                throw ChannelException(ListenState.NOT_LISTENING, "nothing listens on $port yet")
            }
            4 -> {
                removeStream(stream.streamId)
                throw ChannelException(ListenState.REFUSED, "port $port refused")
            }
        }
        // Reached on timeout or on -1 from terminate; the abort is best effort, so a failed send
        // does not hide the BAD_STATE error.
        removeStream(stream.streamId)
        if (!isOpen) throw ChannelException(ListenState.CLOSED, "tunnel closed")
        runCatching { sendPacket(7, stream.streamId) }
        throw ChannelException(ListenState.BAD_STATE, "no answer to OPEN")
    }

    /**
     * Returns null once terminate has closed the queue.
     */
    suspend fun acceptStream(): TunnelStream? = acceptQueue.receiveCatching().getOrNull()

    suspend fun closeGracefully() {
        if (!isOpen) return
        // NonCancellable makes sure terminate still runs if the caller is cancelled; the close
        // frame gets at most 1 s before the tunnel ends anyway.
        withContext(NonCancellable) {
            val bye = scope.launch { runCatching { sendPacket(10, 0) } }
            withTimeoutOrNull(1_000) { bye.join() }
            terminate(TunnelState.LOCAL)
        }
    }

    /**
     * Suspends until terminate sets a state; the filter means the `!!` cannot fail.
     */
    suspend fun awaitState(): TunnelState = stateMutable.first { it != null }!!

    fun kill() = terminate(TunnelState.DEAD)

    /**
     * Fire-and-forget: failures are swallowed, so the receive loop can answer without waiting for
     * sendLock.
     */
    fun sendAsyncAbort(streamId: Int) = sendAsync(7, streamId)

    private fun sendAsync(type: Int, streamId: Int, payload: ByteArray = ByteArray(0)) {
        scope.launch { runCatching { sendPacket(type, streamId, payload) } }
    }

    suspend fun sendPacket(type: Int, streamId: Int, payload: ByteArray = ByteArray(0)) {
        // Checked again inside the lock because the tunnel may close while this call waits;
        // NonCancellable keeps a cancelled caller from abandoning a frame partway through the
        // write.
        if (!isOpen) throw ChannelException(ListenState.CLOSED, "tunnel closed")
        withContext(NonCancellable) {
            sendLock.withLock {
                if (!isOpen) throw ChannelException(ListenState.CLOSED, "tunnel closed")
                val frame = cipher.encodeFrame(type, streamId, payload)
                try {
                    transport.write(frame, frame.size)
                } catch (_: Exception) {
                    // A failed write ends the whole tunnel as BROKEN before the error is reported
                    // to the caller.
                    terminate(TunnelState.BROKEN)
                    throw ChannelException(ListenState.CLOSED, "tunnel connection failed")
                }
            }
        }
    }

    suspend fun awaitAlive(timeoutMs: Long): Boolean {
        if (!isOpen) return false
        // Snapshots the frame count, then pings. If a ping is already in flight, no new one is
        // sent and any newly received frame, including that ping's pong, counts as an answer.
        val startValue = messageCount.value
        ping()
        val gotMessage = withTimeoutOrNull(timeoutMs) {
            messageCount.first { it != startValue || !isOpen }
        }
        return isOpen && (gotMessage != null || sending)
    }

    suspend fun awaitTraffic(timeoutMs: Long): Boolean {
        // Waits for the first frame ever received; the result is true only if one has arrived and
        // the tunnel is still open.
        withTimeoutOrNull(timeoutMs) {
            messageCount.first { it > 0L || !isOpen }
        }
        return messageCount.value > 0L && isOpen
    }

    fun blockStream(streamId: Int, force: Boolean = false) {
        synchronized(lock) {
            // With `force`, an id that is not in the map is not marked; without it, the id is
            // marked either way.
            if (streams.remove(streamId) == null && force) return
            closedStreamIds += streamId
        }
        // The timer runs in the tunnel scope, so after terminate the entry just stays.
        scope.launch {
            delay(15_000)
            synchronized(lock) { closedStreamIds -= streamId }
        }
    }

    fun removeStream(streamId: Int) {
        synchronized(lock) { streams.remove(streamId) }
    }

    private suspend fun receiveLoop(accumulated: Frame?) {
        try {
            if (accumulated != null && !dispatchFrame(accumulated)) return
            while (true) {
                val header = ByteArray(4)
                // Each frame is a 4-byte length header followed by that many encoded bytes; a
                // short read means the connection dropped.
                if (!transport.readFully(header)) { terminate(TunnelState.BROKEN); return }
                val length = FrameCodec.readLength(header)
                // Lengths outside 19..65555 end the tunnel as PROTOCOL before any buffer is
                // allocated.
                if (length !in 19L..65555L) {
                    terminate(TunnelState.PROTOCOL); return
                }
                val enc = ByteArray(length.toInt())
                if (!transport.readFully(enc)) { terminate(TunnelState.BROKEN); return }
                val frame = try { decoder.decodeFrame(enc) } catch (_: Exception) {
                    terminate(TunnelState.PROTOCOL); return
                }
                // False from dispatchFrame means the tunnel has already been terminated.
                if (!dispatchFrame(frame)) return
            }
        } catch (e: CancellationException) {
            // Cancellation, including the one caused by terminate, is passed on; any other failure
            // ends the tunnel as BROKEN.
            throw e
        } catch (_: Exception) {
            terminate(TunnelState.BROKEN)
        }
    }

    private fun failProtocol(): Boolean {
        terminate(TunnelState.PROTOCOL)
        // Returns false so a case can write `return failProtocol()` and stop the receive loop.
        return false
    }

    /**
     * Runs on the receive loop, so a suspended data hand-over holds back every later frame. It
     * returns false only after terminating the tunnel.
     */
    private suspend fun dispatchFrame(frame: Frame): Boolean {
        lastActivity = TimeSource.Monotonic.markNow()
        messageCount.value += 1
        val streamId = frame.stream
        when (frame.type) {
            // open request from the peer
            1 -> {
                // Any payload other than exactly two bytes yields -1.
                val port = if (frame.payload.size == 2)
                    java.nio.ByteBuffer.wrap(frame.payload).short.toInt() and 0xFFFF else -1
                val myParity = if (role == PlanCatalog.SENDER) 0 else 1
                // Accepts only a nonzero id of the peer's parity (even on the SENDER side, odd on
                // the other) for a relayed port; anything else is refused with type 4.
                val ok = streamId != 0 && streamId % 2 == myParity && port in relayedPorts
                if (!ok) {
                    sendAsync(4, streamId, ByteArray(0))
                } else {
                    val stream = synchronized(lock) {
                        if (streams.containsKey(streamId) || streamId in closedStreamIds) null
                        else {
                            val stream = TunnelStream(this, streamId, port, incoming = true)
                            streams[streamId] = stream
                            stream
                        }
                    }
                    // A duplicate or recently blocked id is answered with an abort.
                    if (stream == null) {
                        sendAsync(7, streamId, ByteArray(0))
                    } else {
                        acceptQueue.trySend(stream)
                        // If tryOpen(3) still succeeds after 10 s, the stream is dropped and the
                        // peer gets type 3.
                        scope.launch {
                            delay(10_000)
                            if (stream.tryOpen(3)) {
                                removeStream(streamId)
                                sendAsync(3, streamId, ByteArray(0))
                            }
                        }
                    }
                }
            }
            // answers to an open request
            2, 3, 4 -> {
                // Replies carry no payload. Only a stream this side opened is completed; replies
                // for unknown or incoming ids are ignored.
                if (frame.payload.isNotEmpty()) return failProtocol()
                val incoming = synchronized(lock) { streams[streamId] }
                if (incoming?.isIncoming == false) {
                    incoming.completion.complete(frame.type)
                }
            }
            // stream data
            5 -> {
                if (streamId == 0 || frame.payload.isEmpty()) return failProtocol()
                val stream = synchronized(lock) { streams[streamId] }
                if (stream == null) {
                    // Data for an unknown id draws an abort unless the id was recently blocked, so
                    // late data after a local close stays quiet.
                    if (synchronized(lock) { streamId !in closedStreamIds }) {
                        sendAsync(7, streamId, ByteArray(0))
                    }
                } else if (!stream.isLocalFinished && !stream.isAborted) {
                    try {
                        sending = true
                        // May suspend until the reader takes data. `sending` covers that wait, and
                        // lastActivity is refreshed afterwards so the wait does not count as idle
                        // time.
                        stream.dataQueue.send(frame.payload)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (_: Exception) {
                        // a failed hand-over to the stream is ignored
                    } finally {
                        sending = false
                        lastActivity = TimeSource.Monotonic.markNow()
                    }
                }
            }
            // the peer finished sending on the stream
            6 -> {
                if (frame.payload.isNotEmpty()) return failProtocol()
                // An unknown id is ignored; closing the queue lets the reader see end of data, and
                // a repeated FIN is ignored.
                val stream = synchronized(lock) { streams[streamId] } ?: return true
                if (!stream.isLocalFinished) {
                    stream.setLocalFinished()
                    stream.dataQueue.close()
                    stream.finishIfDone()
                }
            }
            // the peer aborted the stream
            7 -> {
                if (frame.payload.isNotEmpty()) return failProtocol()
                // Removes and resets the stream; an unknown id is ignored.
                synchronized(lock) { streams.remove(streamId) }
                    ?.reset("the peer aborted the stream")
            }
            // ping, answered with its payload
            8 -> {
                if (streamId != 0 || frame.payload.size != 8) return failProtocol()
                // The 8-byte ping payload is echoed back as type 9.
                sendAsync(9, 0, frame.payload)
            }
            // pong
            9 -> {
                // A pong is only validated; the top of dispatchFrame has already counted it as
                // activity.
                if (streamId != 0 || frame.payload.size != 8) return failProtocol()
            }
            // the peer closes the tunnel
            10 -> {
                if (streamId != 0 || frame.payload.isNotEmpty()) return failProtocol()
                // PEER_CLOSED is a clean state, so stream queues close without an error.
                terminate(TunnelState.PEER_CLOSED)
                return false
            }
            else -> return failProtocol()
        }
        return true
    }

    private fun ping() {
        // At most one ping is in flight; the flag is cleared in finally, even when the send fails.
        synchronized(lock) { if (keepAliveRunning) return; keepAliveRunning = true }
        scope.launch {
            try { sendPacket(8, 0, CryptoUtil.randomBytes(8)) }
            catch (_: ChannelException) {}
            finally { synchronized(lock) { keepAliveRunning = false } }
        }
    }

    // Ends the tunnel after 45 s without incoming traffic and pings every 15 s.
    private suspend fun monitorIdle() {
        var checkMark = TimeSource.Monotonic.markNow()
        while (true) {
            if (!isOpen) return
            // The +1 makes the elapsed time exceed 45 000 ms strictly. With the last frame 40 s
            // ago and the last ping check 12 s ago, untilActivity is 5001 and untilPing is 3000,
            // so it sleeps 3 s and pings; sleeps are never shorter than 100 ms.
            val untilActivity = 45_000L - lastActivity.elapsedNow().inWholeMilliseconds + 1
            val untilPing = 15_000L - checkMark.elapsedNow().inWholeMilliseconds
            delay(maxOf(minOf(untilActivity, untilPing), 100L))
            // An idle timeout is skipped while a data hand-over is in progress.
            if (!sending &&
                lastActivity.elapsedNow().inWholeMilliseconds > 45_000L
            ) {
                terminate(TunnelState.DEAD)
                return
            }
            if (checkMark.elapsedNow().inWholeMilliseconds >= 15_000L) {
                checkMark = TimeSource.Monotonic.markNow()
                ping()
            }
        }
    }

    private fun terminate(newState: TunnelState) {
        val list: List<TunnelStream>
        synchronized(lock) {
            // The first caller wins; later calls return here, so the reason is set once and the
            // teardown runs once.
            if (stateMutable.value != null) return
            stateMutable.value = newState
            list = streams.values.toList()
            streams.clear()
        }
        // The transport is closed and streams are signalled outside the lock. The -1 wakes
        // openStream waiters.
        transport.close()
        val clean = newState == TunnelState.LOCAL || newState == TunnelState.PEER_CLOSED
        for (stream in list) {
            stream.completion.complete(-1)
            // Other states close each queue with a ChannelException, so readers see a failure
            // instead of a normal end.
            if (clean) stream.dataQueue.close()
            else stream.dataQueue.close(ChannelException(ListenState.CLOSED, "tunnel $newState"))
        }
        acceptQueue.close()
        // This may cancel the calling coroutine, such as the receive loop or idle monitor;
        // terminate itself does not suspend, so it finishes first.
        scope.cancel()
    }

    @Suppress("unused")
    companion object {}
}
