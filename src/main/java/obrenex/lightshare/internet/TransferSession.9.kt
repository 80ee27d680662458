package obrenex.lightshare.internet

import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TransferSession : IceSignaling {

    @Volatile
    private var journal: JournalRecord
    private val isInitiator: Boolean
    private val chunkSize: Int
    private val callbacks: TransferCallbacks
    private val presignedUrls: List<PresignedUrl>
    private val deadlineMillis: Long?
    private val sessionId: String
    private val senderId: String
    private val receiverId: String
    private val aeadAad: String
    private val offer: OfferBody
    private val transferId: String
    private val totalBytes: Long
    private lateinit var payloadKey: ByteArray
    private val fetcher: UrlFetcher
    private var manifestGate: CompletableDeferred<Unit>
    private val pendingBytes: AtomicLong

    private class SwitchedToDirectException : Exception("switched to direct")

    private suspend fun transferChunk(
        manifest: Manifest,
        offset: Long,
        chunk: ChunkPrefetcher.Chunk,
        scope: CoroutineScope,
    ) {
        prepareWrite(manifest, offset)
        // 在 IO 线程把 chunk 写盘，完成后再结算该 chunk
        val tWriteStart = System.nanoTime()
        withContext(Dispatchers.IO) {
            val writer = ChunkWriter(manifest)
            try {
                runOnWriter {
                    writer.writeChunk(
                        manifest.toChunkPlan().offsetOf(offset),
                        chunk.plain,
                    )
                    writer.flushChannel()
                }
            } finally {
                writer.closeChannel()
            }
        }
        /**
         * pendingBytes only shrinks after the write and flush succeed; a throwing write leaves it
         * unchanged.
         */
        pendingBytes.addAndGet(-chunk.plain.size.toLong())
        finishChunk(
            manifest,
            offset,
            scope,
            chunk.downloadNs,
            tWriteStart,
        )
    }

    /**
     * 拉取 manifest：最多尝试 3 次，校验长度、哈希与内容一致后写入日志并返回。
     */
    private suspend fun fetchManifest(state: TransferState): Manifest {
        // A resumed transfer opens the gate itself, so the await below returns at once; a fresh
        // transfer suspends until the gate is completed.
        if (state.isResume) {
            manifestGate.complete(Unit)
        }
        manifestGate.await()
        val have = ChunkBitmap.parse(state.chunkBitmap, offer.chunkCount)
        val done = ChunkBitmap.parse(journal.chunkBitmap, offer.chunkCount)
        val missing = (0 until offer.chunkCount).filter { have.has(it) && !done.has(it) }

        repeat(3) {
            val (url, error) = fetcher.requestUrl(4294967295L) { requestUrls(missing) }
            // A "direct" reply leaves through its own exception type, kept apart from
            // InternetException.
            if (error == "direct") throw SwitchedToDirectException()
            if (error != null) {
                throw InternetException(ErrorCode.EXPIRED, "manifest: $error", 4)
            }
            val buffer = ByteArrayOutputStream()
            val status = withRetry { download(buffer, url) }
            val bytes = buffer.toByteArray()
            if (status == 200 && bytes.size == offer.manifestSize) {
                if (CryptoUtil.sha256(bytes) == offer.manifestHash) {
                    // runCatching turns decryption, decode and require failures into null, so they
                    // all end in the rejection below.
                    val manifest = runCatching {
                        val decoded = appJson().decodeFromString(
                            Manifest.serializer(),
                            KeyWrapper.open(payloadKey, aeadAad, 4294967295L, bytes).decodeToString(),
                        )
                        val consistent = decoded.version == 1 &&
                            decoded.files.all { it.size >= 0L } &&
                            decoded.files.sumOf { it.size } == decoded.totalBytes &&
                            ChunkPlanValidator.isValid(decoded.toChunkPlan())
                        require(consistent) { "inconsistent manifest" }
                        decoded
                    }.getOrNull()
                    if (manifest != null && manifest.toChunkPlan() == offer.chunkPlan) {
                        val hasUnsafePath = manifest.files.any { !PathSanitizer.isSafe(it.path) }
                        if (!hasUnsafePath &&
                            manifest.files.map { it.path }.toSet().size == manifest.files.size
                        ) {
                            updateJournal { withManifest(manifest, it) }
                            return manifest
                        }
                    }
                    // A manifest whose hash matched but fails decryption, decoding, consistency,
                    // the chunk-plan match or the path checks is rejected at once, without
                    // retrying.
                    throw InternetException(ErrorCode.INTEGRITY, "manifest rejected", 4)
                }
            }
            // Reached only on a non-200 status, a wrong length or a hash mismatch: the URL is
            // dropped so the next attempt requests another one.
            fetcher.removeUrl(4294967295L)
            delay(1000L)
        }
        throw InternetException(ErrorCode.INTEGRITY, "manifest failed its hash", 4)
    }
}
