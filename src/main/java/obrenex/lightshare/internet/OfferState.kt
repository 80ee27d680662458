/*
 * Holds one offer record that kotlinx.serialization maps to and from its serialized form, with its
 * ids, state, sender and recipient keys, device binding, size, timestamps and optional frame and
 * meta objects.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a default may be absent on decode and take that default; offerId, transferRef,
 * state, kind, payer, senderDeviceId and totalBytes have none, so decoding fails when any of them
 * is missing.
 */
@Serializable
data class OfferState(
    @SerialName("offer_id") val offerId: String,
    @SerialName("transfer_ref") val transferRef: String,
    @SerialName("transfer_id") val transferId: String? = null,
    val state: String,
    val kind: String,
    val payer: String,
    @SerialName("sender_device_id") val senderDeviceId: String,
    @SerialName("sender_user_key") val senderUserKey: String? = null,
    @SerialName("recipient_user_key") val recipientUserKey: String? = null,
    val devices: List<String> = emptyList(),
    @SerialName("bound_device_id") val boundDeviceId: String? = null,
    @SerialName("bound_device_spki_b64") val boundDeviceSpkiB64: String? = null,
    @SerialName("total_bytes") val totalBytes: Long,
    @SerialName("file_count") val fileCount: Long = 0,
    @SerialName("created_at") val createdAt: Long = 0,
    @SerialName("expires_at") val expiresAt: Long = 0,
    val frame: ClientFrame? = null,
    val meta: OfferMeta? = null,
)
