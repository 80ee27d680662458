package obrenex.lightshare.clipsync

import java.util.Base64
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import obrenex.lightshare.utils.Logger

/**
 * Runs one dial attempt: opens a connection, waits up to 5 s for the peer's auth message and
 * decodes its 32-byte nonce. On success it claims the race (so other dials stand down) and
 * completes `result`; otherwise any opened connection is closed. If every dialer ends empty,
 * `null` is completed so awaiters bail instead of hanging.
 */
internal class DialLambda(
    private val block: suspend () -> PeerCredentials?,
    private val completed: AtomicBoolean,
    private val result: CompletableDeferred<ClipSession.DialResult?>,
    private val remaining: AtomicInteger,
) {
    suspend operator fun invoke() {
        var winner: ClipSession.DialResult? = null
        var open: PeerCredentials? = null
        try {
            val opened = block()
            open = opened
            if (opened != null) {
                val raw = receiveWithTimeout(opened.signer, 5000)
                // A missing or non-auth reply leaves winner null, so the connection is closed
                // below.
                val auth = raw?.let { MessageCodec.decode(it) } as? SyncMessage.AuthMessage
                // Bad Base64 or a nonce that is not exactly 32 bytes also yields null instead of
                // throwing.
                winner = auth?.let { runCatching { Base64.getDecoder().decode(it.nonce) }.getOrNull() }
                    ?.takeIf { it.size == 32 }
                    ?.let { ClipSession.DialResult(opened, it) }
            }
        } catch (
            e: Exception,
        ) { // this dial fails, others may win
            val message = "ClipSync: dial failed: "
            Logger.d("$message${e.message}")
        }
        // Only the first successful dial completes result; a later successful dial closes its own
        // connection.
        if (winner != null && completed.compareAndSet(false, true)) {
            result.complete(winner)
        } else open?.signer?.close()
        // This runs after a win too, where complete(null) does nothing because result is already
        // set.
        if (remaining.decrementAndGet() == 0) result.complete(null)
    }
}
