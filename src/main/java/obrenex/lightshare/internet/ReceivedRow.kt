/*
 * A serializable record of one row: run, step, size and result are required, while each timing,
 * chunk and throughput metric is optional.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that omits any of the metric fields.
 */
@Serializable
data class ReceivedRow(
    val run: String,
    val step: Int,
    val sizeMib: Int,
    val result: String,
    val path: String? = null,
    val chunkMib: Long? = null,
    val chunks: Long? = null,
    val gets: Int? = null,
    val acceptMs: Long? = null,
    val firstByteDownMs: Long? = null,
    val lastByteDownMs: Long? = null,
    val finalizedMs: Long? = null,
    val donePostedMs: Long? = null,
    val downloadMbs: Double? = null,
    val e2eMbs: Double? = null,
    val downloadAvgMs: Long? = null,
    val processAvgMs: Long? = null
)
