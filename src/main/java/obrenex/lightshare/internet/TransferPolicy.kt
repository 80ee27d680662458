package obrenex.lightshare.internet

/**
 * Stateless predicates and sizing helpers for transfers.
 */
object TransferPolicy {
    /** True when [mode] is not "request", [lan] is false, [tlsReady] and [trusted] hold and the size is at least 256 MiB. */
    fun allowsLargeRequest(
        mode: String?,
        sizeBytes: Long,
        lan: Boolean,
        tlsReady: Boolean,
        trusted: Boolean,
    ): Boolean = mode != "request" && !lan && tlsReady && trusted && sizeBytes >= 268_435_456L

    /** True when there is at least one candidate and the size is at least 256 MiB. */
    fun hasCandidatesAbove(
        sizeBytes: Long,
        candidates: List<Candidate>,
    ): Boolean = candidates.isNotEmpty() && sizeBytes >= 268_435_456L

    /** Picks a count from the plan's chunk size; "link" mode always gets 4. */
    fun chooseBufferSize(
        mode: String?,
        plan: ChunkPlan,
    ): Int =
        when {
            // Checked first, so "link" gets 4 whatever the chunk size.
            mode == "link" -> 4
            // Bounds are inclusive: exactly 1 MiB gives 12, and exactly 4 MiB gives 6.
            plan.chunkSize <= 1024L * 1024L -> 12
            plan.chunkSize <= 4L * 1024L * 1024L -> 6
            else -> 4
        }

    /** Picks a count from the peer's chunk size. */
    fun bufferSizeFor(peerChunkSize: Long): Int =
        when {
            peerChunkSize <= 1_048_576L -> 12
            // For the band above 1 MiB up to 4 MiB this gives 8, where chooseBufferSize gives 6.
            peerChunkSize <= 4_194_304L -> 8
            else -> 4
        }
}
