/*
 * Describes the JSON body sent to create a share link: the transfer's size and chunk layout, the
 * manifest size, a token hash, a summary, expiry and download limits, and an optional title. It is
 * serialized with kotlinx.serialization under snake_case keys.
 */
package obrenex.lightshare.internet

/**
 * Kotlin property names can change freely, but each SerialName is the key on the wire. The
 * nullable title is not marked Required, so it may be left out of encoded output when it stays
 * null.
 */
@kotlinx.serialization.Serializable
data class CreateLinkRequest(
    @kotlinx.serialization.SerialName("request_id") val requestId: String,
    @kotlinx.serialization.SerialName("total_bytes") val totalBytes: Long,
    @kotlinx.serialization.SerialName("chunk_size") val chunkSize: Long,
    @kotlinx.serialization.SerialName("chunk_count") val chunkCount: Long,
    @kotlinx.serialization.SerialName("manifest_bytes") val manifestBytes: Long,
    @kotlinx.serialization.SerialName("token_hash") val tokenHash: String,
    @kotlinx.serialization.SerialName("summary") val summary: String,
    // Defaulted in code, but always sent and expected on the wire.
    @kotlinx.serialization.Required @kotlinx.serialization.SerialName("expires_in_s") val expiresInS: Long = 3600,
    @kotlinx.serialization.Required @kotlinx.serialization.SerialName("max_downloads") val maxDownloads: Int = 1,
    @kotlinx.serialization.SerialName("title") val title: String? = null,
)
