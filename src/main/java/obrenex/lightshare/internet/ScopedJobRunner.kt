package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] while a companion job is active; the job is cancelled once [block] returns or fails. */
private class ScopedJobRunner<T>(
    private val block: suspend () -> T,
    private val owner: TransferSession,
) {
    suspend fun run(scope: CoroutineScope): T {
        // Cancelled in finally, so the companion job never outlives block, even when block throws.
        val job = scope.launch { CookieClearLambda(owner).run() }
        try {
            return block()
        } finally {
            job.cancel()
        }
    }
}
