/*
 * Serializable resume offer that pairs a transfer id with a list of per-file resume points.
 */
package obrenex.lightshare.client

import kotlinx.serialization.Serializable

@Serializable
data class ResumeOffer(
    val transferId: String,
    val files: List<ResumeFileOffer>,
)
