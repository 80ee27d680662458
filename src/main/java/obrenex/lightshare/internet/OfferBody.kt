package obrenex.lightshare.internet

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Offer payload describing a transfer: the sender's key, the chunk layout, wrapped keys and candidates.
 * Field names are the snake_case JSON wire keys.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class OfferBody(
    @SerialName("to") val to: String,
    @SerialName("offer_id") val offerId: String,
    /** Optional transfer id; omitted from the JSON when null. */
    @SerialName("transfer_id") val transferId: String? = null,
    /** Base64 of the sender's SPKI-encoded public key. */
    @SerialName("sender_spki_b64") val senderSpkiB64: String,
    @SerialName("total_bytes") val totalBytes: Long,
    @SerialName("chunk_size") val chunkSize: Long,
    @SerialName("chunk_count") val chunkCount: Long,
    @SerialName("manifest_bytes") val manifestBytes: Long,
    @SerialName("manifest_hash") val manifestHash: String,
    @SerialName("file_count") val fileCount: Long,
    /** Wrapped keys by string key; empty when none are sent. */
    val wraps: Map<String, WrappedKey> = emptyMap(),
    val summary: String? = null,
    val candidates: List<Candidate> = emptyList(),
    val kind: String,
    val payer: String,
    /** Size of the first chunk; null means it equals [chunkSize]. Never written when null. */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("first_chunk_size") val firstChunkSize: Long? = null,
) {
    /** Offer with no chunk layout, wrapped keys, summary or candidates. */
    constructor(
        to: String,
        offerId: String,
        senderSpkiB64: String,
        totalBytes: Long,
        manifestHash: String,
        fileCount: Long,
        kind: String,
        payer: String,
    ) : this(
        to, offerId, null, senderSpkiB64, totalBytes, 0L, 0L, 0L, manifestHash, fileCount,
        emptyMap(), null, emptyList(), kind, payer, null,
    )

    /**
     * Rebuilt on every read from the wire fields, with a null firstChunkSize replaced by
     * chunkSize. For example, chunkSize 65536 and no first_chunk_size passes 65536 as the last
     * ChunkPlan argument too. Bodies from the short constructor have chunkSize and chunkCount of 0
     * and no first size, so every value except totalBytes is 0. isWellFormed validates this plan
     * through ChunkPlan.isValidPlan.
     */
    val chunkLayout: ChunkPlan
        get() = ChunkPlan(totalBytes, chunkSize, chunkCount, firstChunkSize ?: chunkSize)

    /** Whether this body's declared layout is internally consistent and within bounds. */
    val isWellFormed: Boolean
        get() = totalBytes >= 0 && ChunkPlan.isValidPlan(chunkLayout) &&
            chunkCount < 0xFFFF_FFFEL && manifestBytes in 0x11L..1_073_741_824L
}
