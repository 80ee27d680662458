package obrenex.lightshare.clipsync

import kotlinx.coroutines.CompletableDeferred

/** Waits for the dial race and closes the winner's connection, if there is one. */
private class AwaitAndReleaseLambda(
    private val result: CompletableDeferred<ClipSession.DialResult?>,
) {
    suspend operator fun invoke() {
        // Used when no connection is needed, so a winning dial is closed rather than kept open.
        result.await()?.credentials?.signer?.close()
    }
}
