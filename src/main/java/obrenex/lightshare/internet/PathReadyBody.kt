/*
 * Serializable body for a transfer's path; no field has a default, so decoding requires all four.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PathReadyBody(
    val to: String,
    @SerialName("transfer_id") val transferId: String,
    val path: String,
    val ms: Long,
)
