package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Offer metadata as exchanged on the wire; optional fields fall back to
 * their defaults when absent.
 */
@Serializable
data class OfferMeta(
    @SerialName("offer_id")
    val offerId: String,
    @SerialName("sender_user_key")
    val senderUserKey: String,
    @SerialName("sender_device_id")
    val senderDeviceId: String,
    @SerialName("sender_platform")
    val senderPlatform: String? = null,
    @SerialName("sender_form_factor")
    val senderFormFactor: String? = null,
    val kind: String,
    val payer: String,
    @SerialName("auto")
    val auto: Boolean = false,
    val jti: String? = null,
    @SerialName("total_bytes")
    val totalBytes: Long,
    @SerialName("file_count")
    val fileCount: Long,
    @SerialName("created_at")
    val createdAt: Long = 0L,
    @SerialName("expires_at")
    val expiresAt: Long = 0L,
)
