/*
 * Serializable body naming a taken offer by offer_id; by_device is optional and defaults to null.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfferTakenBody(
    @SerialName("offer_id") val offerId: String,
    @SerialName("by_device") val byDevice: String? = null,
)
