/*
 * Accepts several candidate connections, runs a hello exchange on each in its own coroutine, and
 * hands the first one that authenticates to awaitSession as a Tunnel through a
 * CompletableDeferred. Directional hello keys come from seed and secret once in init, and
 * per-connection frame keys come from both nonces. A receiver authenticates by decoding the
 * sender's first frame, while a sender sends a probe and waits for traffic. One lock guards
 * pending, active, waiters, closed and closing. awaitSession sets closed and then closing, closes
 * every loser and cancels the scope.
 */
package obrenex.lightshare.internet

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.TimeSource

/**
 * Collects bootstrap connections and performs mutual handshake validation.
 */
class SecureChannel(
    private val role: PlanCatalog,
    private val secret: String,
    private val seed: ByteArray,
    private val config: ProtocolSpec,
) {

    /**
     * awaitSession's deadline and each handshake's helloRtt are both measured from construction,
     * not from the attach call.
     */
    private val startMark = TimeSource.Monotonic.markNow()

    fun isClosed(): Boolean = synchronized(lock) { closed }

    /**
     * Checks a peer hello against the receive tag and key and yields its nonce, or null if it
     * fails to verify.
     */
    fun encrypt(bs: ByteArray): ByteArray? = HelloCodec.verifyHello(bs, recvTag, recvKey, secret)

    private val scope = AuthSessionManager.createScope()
    private val lock = Any()
    private val pending = mutableListOf<SocketStreams>()
    /**
     * closed refuses new attaches and sender joins, while the later closing refuses claimSlot, so
     * no winner appears after awaitSession has decided.
     */
    private var closed = false; private var closing = false;
    private var active: SocketStreams? = null
    /**
     * Counts sender handshakes that have joined but not finished their probe, so awaitSession can
     * decide whether to grant grace.
     */
    private var waiters = 0
    private val result = CompletableDeferred<Tunnel?>()

    /** One-byte role tags: 'S' for the sender, 'R' for the receiver. */
    private val sendTag: Byte = if (role == PlanCatalog.SENDER) 'S'.code.toByte() else 'R'.code.toByte()
    private val recvTag: Byte = if (role == PlanCatalog.SENDER) 'R'.code.toByte() else 'S'.code.toByte()

    private val sendKey: ByteArray
    private val recvKey: ByteArray

    init {
        // The sender sends with the first key and the receiver with the second, so both peers hold
        // matching pairs.
        val (first, second) = HelloCodec.deriveKeys(seed, secret, config)
        sendKey = if (role == PlanCatalog.SENDER) first else second
        recvKey = if (role == PlanCatalog.SENDER) second else first
    }

    fun attach(cx: SocketStreams) = launchHandshake(cx, null)

    fun attachWithData(cx: SocketStreams, bs: ByteArray) = launchHandshake(cx, bs)

    private fun launchHandshake(cx: SocketStreams, bs: ByteArray?) {
        // Adding under the lock keeps close from missing a connection, and a closed channel drops
        // the new one at once.
        val accepted = synchronized(lock) { if (closed) false else pending.add(cx) }
        if (!accepted) {
            cx.close()
            return
        }
        scope.launch {
            try {
                runHandshake(cx, bs)
            } catch (e: Exception) {
                // Cancellation is rethrown after cleanup so coroutine cancellation still
                // propagates.
                release(cx)
                if (e is CancellationException) throw e
            }
        }
    }

    private suspend fun runHandshake(cx: SocketStreams, bs: ByteArray?) {
        val myNonce = CryptoUtil.randomBytes(16)
        val myHello = HelloCodec.buildHello(sendTag, myNonce, sendKey, secret)
        cx.write(myHello, myHello.size)

        // A caller that already read the peer's hello passes its nonce directly.
        val theirNonce = bs ?: run {
            val arr = ByteArray(54)
            if (!cx.readFullyWithin(arr, 3000L)) {
                release(cx)
                return
            }
            encrypt(arr) ?: run {
                release(cx)
                return
            }
        }

        // The sender's nonce goes first in both directions of the handshake.
        val senderNonce = if (role == PlanCatalog.SENDER) myNonce else theirNonce
        val receiverNonce = if (role == PlanCatalog.SENDER) theirNonce else myNonce
        // Both sides order the nonces sender first, so they derive the same material pair.
        val (sendMaterial, recvMaterial) = HelloCodec.deriveFrameKeys(seed, secret, senderNonce, receiverNonce, config)
        val helloRtt = startMark.elapsedNow().inWholeMilliseconds

        if (role != PlanCatalog.SENDER) {
            val headerBytes = ByteArray(4)
            if (!cx.readFullyWithin(headerBytes, 4500)) {
                release(cx)
                return
            }
            val totalLen = FrameCodec.readLength(headerBytes)
            // Only lengths from 19 to 65555 inclusive pass, so 18 or 65556 is rejected before any
            // allocation.
            if (totalLen < 19 || totalLen > 65555) {
                release(cx)
                return
            }
            val body = ByteArray(totalLen.toInt())
            if (!cx.readFullyWithin(body, 3000)) {
                release(cx)
                return
            }

            // The first material protects sender-to-receiver frames, so the receiver decodes with
            // it and sends with recvMaterial.
            val fc = FrameCodec(sendMaterial)
            val firstFrame = try {
                fc.decodeFrame(body)
            } catch (e: Exception) {
                release(cx)
                return
            }
            // The slot is claimed only after a frame decodes, so a failed peer never blocks
            // others.
            if (!claimSlot(cx)) {
                release(cx)
                return
            }
            result.complete(Tunnel(PlanCatalog.RECEIVER, cx, recvMaterial, fc, helloRtt, firstFrame, config.allowedPorts))
            return
        }

        val joined = synchronized(lock) {
            // A sender joins only while the channel is open and no winner exists.
            if (closed || active != null) false else true.also { waiters++ }
        }
        if (!joined) {
            release(cx)
            return
        }

        val tunnel = Tunnel(PlanCatalog.SENDER, cx, sendMaterial, FrameCodec(recvMaterial), helloRtt, config.allowedPorts)
        val alive = try {
            // Sends a probe carrying eight random bytes, then treats traffic within 4500 ms as
            // proof the peer is alive.
            tunnel.sendPacket(8, 0, CryptoUtil.randomBytes(8))
            tunnel.awaitTraffic(4500L)
        } catch (e: ChannelException) {
            false
        } finally {
            // Runs even on failure, so waiters never stays raised.
            synchronized(lock) { waiters-- }
        }

        if (alive && claimSlot(cx)) {
            result.complete(tunnel)
        } else {
            tunnel.kill()
            release(cx)
        }
    }

    /** First channel that got authenticated wins; later ones are refused. */
    private fun claimSlot(cx: SocketStreams): Boolean =
        synchronized(lock) { if (closing || active != null) false else true.also { active = cx } }

    private fun release(cx: SocketStreams) {
        synchronized(lock) { pending.remove(cx) }
        // The socket is closed outside the lock.
        cx.close()
    }

    fun close() {
        val toClose = synchronized(lock) {
            closed = true
            closing = true
            pending.toList().also { pending.clear() }
        }
        toClose.forEach { it.close() }
        // Cancelling the scope stops handshakes that are still running.
        scope.cancel()
    }

    /**
     * Waits until a channel authenticates or the session deadline passes. After a channel exists,
     * a short grace lets peers that are mid-handshake finish and lose cleanly.
     */
    suspend fun awaitSession(timeoutMs: Long): Tunnel? {
        // For example, with a 10000 ms timeout and 4000 ms elapsed, it waits up to 6000 ms, and
        // past the deadline it does not wait.
        val budget = timeoutMs - startMark.elapsedNow().inWholeMilliseconds
        if (budget > 0) withTimeoutOrNull(budget) { result.await() }

        val needGrace = synchronized(lock) {
            // From here new attaches and sender joins are refused.
            closed = true
            active == null && waiters > 0
        }
        if (needGrace) {
            // Bounded grace for sender handshakes that are still in progress.
            withTimeoutOrNull(1500L) { result.await() }
        }

        val noWinner = synchronized(lock) {
            // closing is set in the same lock, so no later claim can succeed and null becomes the
            // final result.
            closing = true
            active == null
        }
        if (noWinner) result.complete(null)
        val winner = result.await()

        val toClose = synchronized(lock) {
            // The winning connection stays in pending until now, and only it survives the cleanup.
            pending.filter { !(it === active && winner != null) }.also { pending.clear() }
        }
        toClose.forEach { it.close() }
        scope.cancel()
        return winner
    }
}
