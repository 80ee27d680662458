/*
 * Serializable record pairing a URL with a method string and a size.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class PresignedUrl(
    val i: Long,
    val method: String,
    val url: String,
    val size: Long,
    val sha256: String? = null,
)
