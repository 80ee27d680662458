/*
 * Serializable reply holding presigned URLs, skipped indices and an expiry time.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing urls or skipped keys decode as empty lists, but expires_at has no default, so decoding
 * fails when it is absent.
 */
@Serializable
data class UrlsResponse(
    val urls: List<PresignedUrl> = emptyList(),
    val skipped: List<SkippedIndex> = emptyList(),
    @SerialName("expires_at") val expiresAt: Long
)
