/*
 * Maps a transfer's bytes onto chunks that start at firstChunkSize and double up to chunkSize,
 * then stay uniform. It gives each chunk's offset and length and the reverse lookup from a byte
 * offset. The companion builds plans whose chunkCount comes from that same geometry, and it checks
 * incoming plans against the allowed sizings.
 */
package obrenex.lightshare.internet

/**
 * Equation-defined transport geometry. Chunk 0 uses [firstChunkSize]; each later chunk doubles
 * it until [chunkSize], after which [chunkSize] is used uniformly. Equal sizes describe the
 * normal uniform plan. The final chunk is shorter only for the logical end of the file.
 */
data class ChunkPlan(
    val totalBytes: Long,
    val chunkSize: Long,
    val chunkCount: Long,
    val firstChunkSize: Long,
) {
    val hasFirstChunk get() = firstChunkSize < chunkSize

    private val growthSteps: Int
        get() = if (hasFirstChunk && firstChunkSize > 0L) {
            // Number of doubling steps is log2 of the ratio: 64 KiB growing to 1 MiB gives a ratio
            // of 16 with 59 leading zeros, so 4 steps (64, 128, 256 and 512 KiB).
            63 - (chunkSize / firstChunkSize).countLeadingZeroBits()
        } else {
            0
        }

    fun chunkSizeAt(chunkIndex: Long): Long =
        if (chunkIndex < growthSteps) firstChunkSize shl chunkIndex.toInt() else chunkSize

    fun offsetOf(chunkIndex: Long): Long {
        if (!hasFirstChunk) return chunkIndex * chunkSize
        val grown = growthSteps
        return if (chunkIndex <= grown) {
            // Sum of the doubled chunks before this one, first * (2^i - 1). At i == growthSteps
            // both branches give chunkSize - firstChunkSize, so 64 KiB first and 1 MiB chunks put
            // chunk 4 at 960 KiB.
            firstChunkSize * ((1L shl chunkIndex.toInt()) - 1L)
        } else {
            (chunkSize - firstChunkSize) + (chunkIndex - grown) * chunkSize
        }
    }

    /**
     * Only the last chunk is clipped to the bytes that remain.
     */
    fun lengthAt(chunkIndex: Long): Long =
        minOf(chunkSizeAt(chunkIndex), totalBytes - offsetOf(chunkIndex))

    fun chunkIndexOf(byteOffset: Long): Long {
        if (!hasFirstChunk) return byteOffset / chunkSize
        val uniformStart = chunkSize - firstChunkSize
        if (byteOffset < uniformStart) {
            // Inverts the geometric offsets as floor(log2(offset / first + 1)). With a 64 KiB
            // first chunk, offset 200 KiB gives 3 + 1 = 4, so chunk 2, which starts at 192 KiB.
            return 63L - (byteOffset / firstChunkSize + 1L).countLeadingZeroBits()
        }
        return growthSteps + (byteOffset - uniformStart) / chunkSize
    }

    /** The first chunk size when the plan has a smaller start, otherwise `null`. */
    fun firstChunkIfSmall(): Long? = if (hasFirstChunk) firstChunkSize else null

    companion object {
        private fun countChunks(totalBytes: Long, chunkSize: Long, firstChunkSize: Long): Long {
            if (totalBytes <= 0L) return 0L
            // Count is the index of the last byte plus one. chunkIndexOf ignores the temporary
            // plan's chunkCount of 0, and an empty transfer has no chunks.
            return ChunkPlan(totalBytes, chunkSize, 0L, firstChunkSize).chunkIndexOf(totalBytes - 1L) + 1L
        }

        fun isValidSizes(firstChunkSize: Long, chunkSize: Long): Boolean =
            firstChunkSize > 0L && chunkSize > 0L &&
                (firstChunkSize and (firstChunkSize - 1L)) == 0L &&
                (chunkSize and (chunkSize - 1L)) == 0L &&
                65_536L <= firstChunkSize &&
                firstChunkSize <= chunkSize &&
                chunkSize <= 268_435_456L

        fun isValidPlan(plan: ChunkPlan): Boolean {
            if (plan.totalBytes < 0L) return false
            // A uniform plan passes only when all four fields equal the default, the 16 MiB
            // extended or the 8 MiB legacy sizing for that total.
            if (plan.firstChunkSize == plan.chunkSize) {
                val base = forSize(plan.totalBytes)
                val extended =
                    if (plan.totalBytes in 67_108_864L..<1_073_741_824L) {
                        createUniform(plan.totalBytes, 16_777_216L)
                    } else {
                        forSize(plan.totalBytes)
                    }
                val legacy = if (plan.totalBytes < 1_073_741_824L) {
                    createUniform(plan.totalBytes, 8_388_608L)
                } else {
                    forSize(plan.totalBytes)
                }
                return plan == base || plan == extended || plan == legacy
            }
            // An exponential plan needs a strictly smaller valid first size and a chunkCount equal
            // to the recomputed one.
            return plan.firstChunkSize < plan.chunkSize &&
                isValidSizes(plan.firstChunkSize, plan.chunkSize) &&
                plan.chunkCount == countChunks(plan.totalBytes, plan.chunkSize, plan.firstChunkSize)
        }

        /** Uniform plan with the default chunk size for [totalBytes]. */
        fun forSize(totalBytes: Long): ChunkPlan = createUniform(
            totalBytes,
            when {
                totalBytes < 64L * 1024L * 1024L -> 1L * 1024L * 1024L
                totalBytes < 1L * 1024L * 1024L * 1024L -> 4L * 1024L * 1024L
                totalBytes < 50L * 1024L * 1024L * 1024L -> 32L * 1024L * 1024L
                totalBytes < 500L * 1024L * 1024L * 1024L -> 64L * 1024L * 1024L
                else -> 256L * 1024L * 1024L
            },
        )

        fun create(totalBytes: Long, chunkSize: Long, firstChunkSize: Long): ChunkPlan =
            ChunkPlan(
                totalBytes = totalBytes,
                chunkSize = chunkSize,
                chunkCount = countChunks(totalBytes, chunkSize, firstChunkSize),
                firstChunkSize = firstChunkSize,
            )

        fun createUniform(totalBytes: Long, chunkSize: Long): ChunkPlan =
            create(totalBytes, chunkSize, chunkSize)
    }
}
