/*
 * Runs one upload session. It starts a refine coroutine fed by a conflated signal channel, an
 * optional stats worker, and a pool of workers that share one MaxAccumulator context holding a
 * mutex, the refine index and the chunk channel. Once every worker has finished, it calls
 * onComplete, reports the transfer and cancels the refine job.
 */
package obrenex.lightshare.internet

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal suspend fun CoroutineScope.sessionRunner(
    wantStats: Boolean,
    uploader: ChunkedUploader,
    initialLimits: FlowWindow,
    paths: List<Long>,
    encryptedChunks: Channel<Long>,
    bitmap: ChunkBitmap,
) {
    // Starts at -1 and is shared by the refine receiver and the worker context.
    val refineIndex = AtomicLong(-1L)
    // Conflated, so signals sent before the receiver runs merge into one.
    val refineQueue = Channel<Unit>(capacity = Channel.CONFLATED)
    val refineJob: Job = launch {
        ChannelReceiver(
            signals = refineQueue,
            owner = uploader,
            pending = paths,
            maxValue = refineIndex,
        )(this)
    }
    if (wantStats) launch { LaunchWorker(owner = uploader, scope = this@sessionRunner)(this) }
    val mutex = Mutex()
    val sessionContext = MaxAccumulator(
        lock = mutex,
        owner = uploader,
        scope = this,
        accumulator = refineIndex,
        pending = paths,
        signals = refineQueue,
        window = initialLimits,
        values = encryptedChunks,
        bitmap = bitmap,
    )
    // At least one worker runs, even if the configured concurrency is zero.
    val workers = uploader.maxConcurrency.coerceAtLeast(1)
    val jobs = List(workers) { launch { BlockRunner(block = sessionContext)(this) } }
    jobs.joinAll()
    uploader.onComplete()
    // inFlight reports the configured concurrency, which may be zero even though at least one
    // worker ran.
    uploader.uploadListener?.reportTransfer(
        chunkSize = uploader.chunkLayout.chunkSize,
        inFlight = uploader.maxConcurrency,
        cap = initialLimits.startWindow(),
        effectiveCap = initialLimits.window(),
        sequential = uploader.chunkLayout.chunkCount,
    )
    refineJob.cancel()
}
