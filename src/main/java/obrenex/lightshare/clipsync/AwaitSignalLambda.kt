/*
 * Suspends until the held deferred completes; if it completes exceptionally, await rethrows that
 * failure here.
 */
package obrenex.lightshare.clipsync

import kotlinx.coroutines.CompletableDeferred

/**
 * 等 deferred 完成。
 */
internal class AwaitSignalLambda(
    private val deferred: CompletableDeferred<Unit>,
) {

    suspend operator fun invoke() {
        deferred.await()
    }
}
