/*
 * Serializable body grouping Candidate entries under a recipient and transfer id.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CandidatesBody(
    val to: String,
    @SerialName("transfer_id") val transferId: String,
    val candidates: List<Candidate> = emptyList(),
)
