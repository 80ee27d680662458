/*
 * Serializable message whose transfer and expiry fields use snake_case JSON keys, and which can
 * become a GET PresignedUrl.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChunkReady(
    @SerialName("transfer_id") val transferId: String,
    val i: Long,
    val size: Long? = null,
    val sha256: String? = null,
    val url: String? = null,
    @SerialName("expires_at") val expiresAt: Long? = null
) {
    fun toPresignedUrl(): PresignedUrl? {
        // Returns null unless url and sha256 are non-blank, size is set and non-negative, and
        // expiresAt is set, though expiresAt is not passed on.
        if (url.isNullOrBlank() || expiresAt == null || size == null || size < 0 || sha256.isNullOrBlank()) return null
        return PresignedUrl(
            i,
            "GET",
            url,
            size,
            sha256
        )
    }
    companion object
}
