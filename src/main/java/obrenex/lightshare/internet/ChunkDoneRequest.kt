/*
 * Serializable data holding a size, a SHA-256 string and the value i.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class ChunkDoneRequest(
    val i: Long,
    val size: Long,
    val sha256: String
) {
    companion object
}
