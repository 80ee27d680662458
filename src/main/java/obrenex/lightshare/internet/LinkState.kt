package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** State of a shared link. */
@Serializable
data class LinkState(
    @SerialName("link_id") val linkId: String,
    @SerialName("transfer_id") val transferId: String? = null,
    val state: String,
    @SerialName("created_at") val createdAt: Long = 0L,
    @SerialName("expires_at") val expiresAt: Long = 0L,
    @SerialName("max_downloads") val maxDownloads: Int = 0,
    val downloads: Int = 0,
    @SerialName("total_bytes") val totalBytes: Long = 0L,
    val reason: String? = null,
    val title: String? = null,
    @SerialName("last_download_at") val lastDownloadAt: Long? = null,
)
