/*
 * Serializable payload carrying a closed offer's id, sent as offer_id, and its reason.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfferClosedBody(
    @SerialName("offer_id")
    val offerId: String,
    val reason: String,
)
