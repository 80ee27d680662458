/*
 * Serializable request body carrying a list of Long indices.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class ChunkAcksRequest(
    val indices: List<Long>,
)
