package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Response to accepting a transfer.
@Serializable
data class AcceptResponse(
    @SerialName("transfer_id") val transferId: String,
    val payer: String,
    val tier: String? = null,
    val urls: List<PresignedUrl> = emptyList(),
    @SerialName("expires_at") val expiresAt: Long? = null,
)
