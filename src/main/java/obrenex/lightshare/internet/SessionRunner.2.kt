package obrenex.lightshare.internet

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

suspend fun CoroutineScope.sessionRunner(
    wantStats: Boolean,
    uploader: ChunkedUploader,
    initialLimits: FlowWindow,
    paths: List<Long>,
    encryptedChunks: Channel<Long>,
    bitmap: ChunkBitmap?,
) {
    // Shared with the refine receiver and the workers; it starts at -1.
    val refineIndex = AtomicLong(-1L)
    // Conflated: a send never suspends, and a value not yet received is replaced by the newest
    // one.
    val refineQueue = Channel<Long>(capacity = Channel.CONFLATED)
    val refineJob: Job = launch {
        channelReceiver(
            refineQueue = refineQueue,
            session = uploader,
            paths = paths,
            refineIndex = refineIndex,
        )
    }
    if (wantStats) launch { launchWorker(uploader = uploader, scope = this@sessionRunner) }
    val mutex = Mutex()
    val sessionContext = maxAccumulator(
        mutex = mutex,
        uploadHandle = uploader,
        coroutineScope = this,
        refineIndex = refineIndex,
        rankedPaths = paths,
        refineQueue = refineQueue,
        initialWindow = initialLimits,
        matcher = encryptedChunks,
        bitmap = bitmap,
    )
    // At least one worker runs, even if the configured concurrency is zero.
    val workers = uploader.maxConcurrency.coerceAtLeast(1)
    val jobs = List(workers) { launch { blockRunner(sessionContext = sessionContext) } }
    jobs.joinAll()
    // This runs only after every worker has finished.
    uploader.onComplete()
    // workerCount is the configured value, which may be 0 even though one worker ran.
    uploader.uploadListener?.reportTransfer(
        chunkSize = uploader.chunkLayout.chunkSize,
        workerCount = uploader.maxConcurrency,
        startWindow = initialLimits.startWindow,
        windowCap = initialLimits.window,
        chunkCount = uploader.chunkLayout.chunkCount,
    )
    // Otherwise the refine receiver, a child of the caller's scope, may keep running after the
    // workers are done.
    refineJob.cancel()
}
