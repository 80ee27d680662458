/*
 * Carries an offer's state as JSON, mapping snake_case keys to Kotlin properties, where only
 * offer_id and state are required.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent optional keys decode as null, or urls as an empty list.
 */
@Serializable
data class OfferStateBody(
    @SerialName("offer_id")        val offerId: String,
    val state: String,
    @SerialName("transfer_id")     val transferId: String? = null,
    @SerialName("by_device")       val byDevice: String? = null,
    @SerialName("by_device_spki_b64") val byDeviceSpkiB64: String? = null,
    val reason: String? = null,
    val urls: List<PresignedUrl> = emptyList(),
    @SerialName("expires_at")      val expiresAt: Long? = null,
)
