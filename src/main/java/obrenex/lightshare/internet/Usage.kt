/*
 * Holds a usage snapshot as an immutable kotlinx-serializable value whose snake_case serial names
 * map onto camelCase Kotlin properties.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that leaves out a key still succeeds, setting
 * tier to "free", status to "none" and each count to zero.
 */
@Serializable
data class Usage(
    val tier: String = "free",
    val status: String = "none",
    @SerialName("quota_bytes") val quotaBytes: Long = 0,
    @SerialName("bytes_committed") val bytesCommitted: Long = 0,
    @SerialName("bytes_waiting") val bytesWaiting: Long = 0,
    @SerialName("waiting_capacity") val waitingCapacity: Long = 0,
    @SerialName("quota_resets_at") val quotaResetsAt: Long = 0,
    @SerialName("period_end") val periodEnd: Long = 0,
    val seats: Long = 0,
    @SerialName("links_active") val linksActive: Long = 0,
    @SerialName("bytes_served") val bytesServed: Long = 0,
    @SerialName("served_cap") val servedCap: Long = 0
)
