package obrenex.lightshare.clipsync

import kotlinx.coroutines.Deferred

/** Awaits [job], returning its failure if any, else a null value. */
private class AwaitJobLambda(private val job: Deferred<Unit>) {
    /**
     * runCatching also catches CancellationException, so a cancelled job returns as a failure.
     */
    suspend operator fun invoke(): Result<String?> = runCatching {
        job.await()
        null
    }
}
