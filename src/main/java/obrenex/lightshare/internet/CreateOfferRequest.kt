package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body for creating a transfer offer. */
@Serializable
data class CreateOfferRequest(
    @SerialName("request_id") val requestId: String,
    @SerialName("total_bytes") val totalBytes: Long,
    @SerialName("chunk_size") val chunkSize: Long,
    @SerialName("chunk_count") val chunkCount: Long,
    @SerialName("manifest_bytes") val manifestBytes: Long,
    @SerialName("file_count") val fileCount: Long,
    /** Present only when [ChunkPlan.firstChunkIfSmall] returned a size. */
    @SerialName("first_chunk_size") val firstChunkSize: Long? = null,
) {
    /**
     * totalBytes, chunkSize and chunkCount are copied from the one plan, so the offer and the plan
     * always agree on chunking. manifestBytes and fileCount come from the caller, and a null from
     * firstChunkIfSmall leaves firstChunkSize null.
     */
    companion object {
        /** Build from the sender's [plan] plus the manifest blob's size. */
        fun create(
            requestId: String,
            plan: ChunkPlan,
            manifestBytes: Long,
            fileCount: Long,
        ) = CreateOfferRequest(
            requestId = requestId,
            totalBytes = plan.totalBytes,
            chunkSize = plan.chunkSize,
            chunkCount = plan.chunkCount,
            manifestBytes = manifestBytes,
            fileCount = fileCount,
            firstChunkSize = plan.firstChunkIfSmall(),
        )
    }
}
