package obrenex.lightshare.internet

/**
 * An immutable snapshot of chunk-transfer statistics.
 */
data class ChunkStats(
    val count: Long,
    val chunkSize: Long,
    val inFlight: Int,
    val firstAvgMs: Long,
    val secondAvgMs: Long,
    val protocol: String?,
    val planned: Long?,
)
