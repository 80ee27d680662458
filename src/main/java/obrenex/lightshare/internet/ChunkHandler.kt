/*
 * Callable adapter that passes a chunk index and prefetched chunk to the session's transferChunk,
 * with the manifest and coroutine scope bound at construction.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class ChunkHandler(
    private val owner: TransferSession,
    private val manifest: Manifest,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(chunkIndex: Long, batch: ChunkPrefetcher.Chunk) {
        owner.transferChunk(manifest, chunkIndex, batch, scope)
    }
}
