package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

private class ChunkHandler(
    private val owner: TransferSession,
    private val manifest: Manifest,
    private val scope: CoroutineScope,
) {
    /**
     * Binds manifest and scope so each prefetched chunk reaches runScheduled.
     */
    suspend operator fun invoke(chunkIndex: Long, batch: ChunkPrefetcher.Chunk) {
        TransferSession.runScheduled(owner, manifest, chunkIndex, batch, scope)
    }
}
