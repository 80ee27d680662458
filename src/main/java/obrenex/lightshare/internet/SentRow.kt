/*
 * Holds one result row as a kotlinx-serializable data class, with a required step, size in MiB and
 * result text plus optional timing and throughput figures.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * Because every perf field defaults to null, kotlinx.serialization treats those fields as optional
 * when decoding.
 */
@Serializable
data class SentRow(
    val step: Int,
    val sizeMib: Int,
    val result: String,
    // Optional perf fields, null by default.
    val path: String? = null,
    val bucket: String? = null,
    val chunkMib: Long? = null,
    val chunks: Long? = null,
    val puts: Int? = null,
    val offerAckMs: Long? = null,
    val acceptMs: Long? = null,
    val firstByteUpMs: Long? = null,
    val uploadDoneMs: Long? = null,
    val doneMs: Long? = null,
    val uploadMbs: Double? = null,
    val e2eMbs: Double? = null,
    val stageAvgMs: Long? = null,
    val putAvgMs: Long? = null,
)
