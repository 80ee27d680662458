/*
 * Helpers for journal records and manifests. They delete unfinished owned destination files,
 * register unfinished receive destinations with PathRegistry, check free disk space, and map byte
 * offsets to chunk indices and per-chunk reads.
 */
package obrenex.lightshare.internet

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import obrenex.lightshare.utils.PathRegistry

object JournalCleaner {
    suspend fun runGuarded(
        scope: CoroutineScope,
        block: suspend () -> Unit,
    ) {
        try {
            block()
        } catch (e: CancellationException) {
            scope.launch { block() }
            throw e
        }
    }

    fun deleteStale(record: JournalRecord) {
        record.destinations
            .filter { it.owned && !it.done && !PathRegistry.instance.hasConflict(File(it.location), record.resolveOfferId()) }
            .forEach { runCatching { File(it.location).delete() } }
    }

    fun purgeUnlisted(record: JournalRecord) {
        if (record.isSend()) return
        // Only receive records get here. Their unfinished destination files are registered under
        // the offer id.
        PathRegistry.instance.register(record.resolveOfferId(), record.destinations.filter { !it.done }.map { File(it.location) })
    }

    fun ensureSpace(
        target: File,
        requiredBytes: Long,
    ) {
        // The directory is created first because File.usableSpace reports 0 for a path that
        // doesn't exist.
        target.mkdirs()
        val available = target.usableSpace
        if (available < requiredBytes) {
            throw InternetException(
                InternetError(ErrorCode.STORAGE_FULL, requiredBytes = requiredBytes, availableBytes = available),
            )
        }
    }

    /** Resolves the chunk-index range covering the manifest entry at [index]. */
    fun rangeOf(
        manifest: Manifest,
        index: Int,
    ): LongRange {
        val plan = manifest.toChunkPlan()
        if (plan.chunkCount == 0L) return LongRange.EMPTY
        // chunkOffsets[index] and [index + 1] bound the entry's bytes, so index must be below
        // chunkOffsets.size - 1.
        val start = manifest.chunkOffsets[index]
        val end = manifest.chunkOffsets[index + 1]
        val first = plan.chunkIndexOf(start)
        // This keeps the first chunk at or below chunkCount - 1. An empty entry (end == start)
        // maps to that single chunk, and otherwise last is the chunk that holds byte end - 1.
        val capped = (plan.chunkCount - 1L).coerceAtMost(first)
        val last = if (end > start) plan.chunkIndexOf(end - 1L) else capped
        return capped..last
    }

    /** Splits a span of [spanLen] bytes starting at [spanStart] into per-chunk reads, in order. */
    fun planReads(
        chunkOffsets: List<Long>,
        spanStart: Long,
        spanLen: Int,
    ): List<ChunkSpan> {
        val out = ArrayList<ChunkSpan>(1)
        // Binary search for the last chunk starting at or before spanStart.
        var low = 0
        // The search covers only chunk starts, because the last offset is an end bound. Rounding
        // mid up makes low = mid always progress. For offsets [0, 10, 20, 30] and spanStart 15, it
        // ends with low = 1.
        var high = chunkOffsets.size - 2
        while (low < high) {
            val mid = (low + high + 1) ushr 1
            if (chunkOffsets[mid] <= spanStart) {
                low = mid
            } else {
                high = mid - 1
            }
        }
        var chunk = low
        var done = 0
        while (done < spanLen && chunk < chunkOffsets.size - 1) {
            val absolute = spanStart + done
            val chunkEnd = chunkOffsets[chunk + 1]
            if (absolute < chunkEnd) {
                // With offsets [0, 10, 20, 30], spanStart 15 and spanLen 10, this yields
                // ChunkSpan(1, 5, 0, 5) and then ChunkSpan(2, 0, 5, 5). Output stops at the last
                // offset even if spanLen isn't reached.
                val run = minOf((spanLen - done).toLong(), chunkEnd - absolute).toInt()
                out.add(ChunkSpan(chunk, absolute - chunkOffsets[chunk], done, run))
                done += run
            }
            chunk++
        }
        return out
    }
}
