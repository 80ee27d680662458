/*
 * Holds the decoded reply to a link-creation request: link and transfer identifiers, expiry, the
 * download limit, the URL origin and path, and any PresignedUrl entries.
 */
package obrenex.lightshare.internet

/**
 * Only the defaulted fields may be absent from the input: a missing tier decodes as null and
 * missing urls as an empty list. Every other field must be present or decoding fails.
 */
@kotlinx.serialization.Serializable
data class CreateLinkResponse(
    @kotlinx.serialization.SerialName("link_id") val linkId: String,
    @kotlinx.serialization.SerialName("transfer_id") val transferId: String,
    @kotlinx.serialization.SerialName("tier") val tier: String? = null,
    @kotlinx.serialization.SerialName("expires_at") val expiresAt: Long,
    @kotlinx.serialization.SerialName("max_downloads") val maxDownloads: Int,
    @kotlinx.serialization.SerialName("url_origin") val urlOrigin: String,
    @kotlinx.serialization.SerialName("url_path") val urlPath: String,
    val urls: List<PresignedUrl> = emptyList(),
)
