/*
 * Holds a transfer's server-side state, decoded from JSON by kotlinx.serialization with snake_case
 * keys mapped through SerialName and most fields optional with defaults. It reports whether the
 * state string is in JsonConfig.terminalStatuses and whether its recorded sizes agree with an
 * OfferBody.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransferState(
    @SerialName("transfer_id") private val transferId: String,
    val state: String,
    @SerialName("receiver_device_id") val receiverDeviceId: String? = null,
    @SerialName("manifest_uploaded") val manifestUploaded: Boolean = false,
    @SerialName("uploaded_bitmap") val uploadedBitmap: String = "",
    @SerialName("acked_bitmap") val ackedBitmap: String = "",
    val path: String = "r2",
    @SerialName("total_bytes") private val totalBytes: Long? = null,
    @SerialName("chunk_size") private val chunkSize: Long? = null,
    @SerialName("chunk_count") private val chunkCount: Long? = null,
    @SerialName("first_chunk_size") private val firstChunkSize: Long? = null,
    @SerialName("manifest_bytes") private val manifestBytes: Long? = null,
    @SerialName("transfer_ref") private val transferRef: String? = null,
    @SerialName("offer_id") private val offerId: String? = null,
    @SerialName("link_id") private val linkId: String? = null,
    private val tier: String? = null,
    private val payer: String? = null,
    @SerialName("sender_device_id") private val senderDeviceId: String? = null,
    private val kind: String? = null,
    @SerialName("deadline_at") val deadlineAt: Long? = null,
) {
    /**
     * True only when state is one of JsonConfig.terminalStatuses.
     */
    fun isKnownState(): Boolean = state in JsonConfig.terminalStatuses

    /**
     * Each null recorded field is skipped, so a state with no sizes matches any offer, while any
     * non-null field that differs from the body rejects it.
     */
    fun matches(body: OfferBody): Boolean {
        if (totalBytes != null && totalBytes != body.totalBytes) {
            return false
        }
        if (chunkSize != null) {
            if (chunkSize != body.chunkSize) {
                return false
            }
            // Both sides fall back to chunk size: stored chunkSize 4 without firstChunkSize
            // matches a body firstChunkSize of 4 but not 2.
            if ((firstChunkSize ?: chunkSize) != (body.firstChunkSize ?: body.chunkSize)) {
                return false
            }
        }
        if (chunkCount != null && chunkCount != body.chunkCount) {
            return false
        }
        if (manifestBytes != null && manifestBytes != body.manifestBytes) {
            return false
        }
        return true
    }
}
