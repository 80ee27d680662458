package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Describes a shared link: origin, path, expiry, download limit and optional title. */
@Serializable
data class LinkInfo(
    @SerialName("url_origin") val urlOrigin: String,
    @SerialName("url_path") val urlPath: String,
    @SerialName("expires_at") val expiresAt: Long,
    @SerialName("max_downloads") val maxDownloads: Int,
    val title: String? = null,
) {
    /** Build the full share URL by joining origin, path, and encoded key fragment. */
    fun buildShareUrl(rawKey: ByteArray): String {
        val keyFragment = KeyUtil.toBase64Url(rawKey)
        // Trailing slashes are stripped so a path beginning with '/' joins with one slash; the key
        // goes after '#', which browsers never send in requests.
        return "${urlOrigin.trimEnd('/')}$urlPath#$keyFragment"
    }
}
