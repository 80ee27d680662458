package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Response to an offer creation request. */
@Serializable
data class CreateOfferResponse(
    @SerialName("offer_id") val offerId: String,
    @SerialName("transfer_id") val transferId: String? = null,
    @SerialName("payer") val payer: String,
    @SerialName("tier") val tier: String? = null,
    @SerialName("devices") val devices: List<String> = emptyList(),
    @SerialName("expires_at") val expiresAt: Long,
    @SerialName("urls") val urls: List<PresignedUrl> = emptyList(),
)
