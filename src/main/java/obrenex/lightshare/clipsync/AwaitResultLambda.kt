package obrenex.lightshare.clipsync

import kotlinx.coroutines.CompletableDeferred

/** Suspends until a dialer wins the race (→ DialResult) or every dialer has failed (→ null). */
internal class AwaitResultLambda(private val result: CompletableDeferred<ClipSession.DialResult?>) {
    /**
     * Returns null only after every dialer finished without a valid nonce.
     */
    suspend operator fun invoke() = result.await()
}
