package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The file key of an accepted offer, wrapped for the accepting device [to]. */
@Serializable
data class KeyBody(
    val to: String,
    @SerialName("offer_id") val offerId: String,
    @SerialName("transfer_id") val transferId: String,
    val wrapped: WrappedKey,
)
