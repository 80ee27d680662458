/*
 * Serializable answer naming a recipient, offer and transfer, carrying spki_b64 text and a
 * candidate list.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnswerBody(
    val to: String,
    @SerialName("offer_id") val offerId: String,
    @SerialName("transfer_id") val transferId: String,
    @SerialName("spki_b64") val spkiB64: String,
    val candidates: List<Candidate> = emptyList()
)
