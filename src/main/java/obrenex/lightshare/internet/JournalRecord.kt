/*
 * Holds one transfer's journal entry as a kotlinx-serializable data class whose snake_case JSON
 * keys map to camelCase properties. Defaults let JSON that lacks those keys still decode. Three
 * helpers read the stored fields: toChunkGeometry builds a ChunkPlan, and resolveOfferId picks an
 * identifier by falling back through offerId, decodeLinkId, transferId and requestId.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Per-transfer journal record.
 */
@Serializable
data class JournalRecord(
    @SerialName("transfer_id") val transferId: String? = null,
    @SerialName("offer_id") val offerId: String? = null,
    @SerialName("request_id") val requestId: String,
    val role: String,
    @SerialName("peer_device_id") val peerDeviceId: String? = null,
    @SerialName("peer_user_key") val peerUserKey: String? = null,
    @SerialName("peer_name") val peerName: String? = null,
    val kind: String,
    val payer: String = "sender",
    @SerialName("recipient_can_pay") val recipientCanPay: Boolean? = null,
    @SerialName("total_bytes") val totalBytes: Long,
    @SerialName("chunk_size") val chunkSize: Long,
    @SerialName("chunk_count") val chunkCount: Long,
    @SerialName("first_chunk_size") val firstChunkSize: Long? = null,
    @SerialName("manifest_bytes") val manifestBytes: Long,
    @SerialName("file_count") val fileCount: Long = 0L,
    @SerialName("uploaded_bitmap") val uploadedBitmap: String = "",
    @SerialName("plain_sha256") val plainSha256: List<String?> = emptyList(),
    @SerialName("wrapped_kT") val wrappedKt: WrappedKey? = null,
    val path: String = "r2",
    val state: String,
    val picked: List<String> = emptyList(),
    val sources: List<String> = emptyList(),
    @SerialName("source_modified") val sourceModified: List<Long> = emptyList(),
    @SerialName("done_acks") val doneAcks: List<Long> = emptyList(),
    val manifest: Manifest? = null,
    @SerialName("manifest_ct") val manifestCt: String? = null,
    @SerialName("summary_ct") val summaryCt: String? = null,
    val wraps: Map<String, WrappedKey> = emptyMap(),
    val offer: OfferBody? = null,
    val meta: OfferMeta? = null,
    val devices: Map<String, String> = emptyMap(),
    val ticket: String? = null,
    @SerialName("ticket_expires_at") val ticketExpiresAt: Long = 0,
    @SerialName("link_secret_wrapped") val linkSecretWrapped: WrappedKey? = null,
    val link: LinkInfo? = null,
    val destinations: List<Destination> = emptyList(),
) {
    // Exact, case-sensitive match: any role other than "send" counts as not sending.
    fun isSend(): Boolean = role == "send"

    /** Fixed chunk geometry; a missing first chunk size falls back to the chunk size. */
    fun toChunkGeometry(): ChunkPlan =
        ChunkPlan(totalBytes, chunkSize, chunkCount, firstChunkSize ?: chunkSize)

    /** Link id derived from transferId, only for link transfers. */
    fun decodeLinkId(): String? = when {
        // A non-link kind skips the link id, so resolveOfferId falls through to transferId. For
        // example, kind "file" with offerId null and transferId "abc" resolves to "abc".
        kind != "link" -> null
        // For a link record without an explicit offerId, resolveOfferId uses TokenParts.prefix of
        // transferId, not the whole transferId. A link record with a null transferId yields null,
        // so resolveOfferId falls back to "request-<requestId>".
        transferId != null -> TokenParts.prefix(transferId)
        else -> null
    }

    // Offer id: explicit offer_id, else the link id, else transfer_id, else "request-<request_id>".
    fun resolveOfferId(): String =
        offerId ?: decodeLinkId() ?: transferId ?: "request-$requestId"
}
