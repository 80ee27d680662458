package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * One file in a payload.
 *
 * @property path   path of the file.
 * @property size   byte length.
 * @property sha256 optional SHA-256 digest.
 */
@Serializable
data class ManifestFile(
    val path: String,
    val size: Long,
    val sha256: String? = null,
)
