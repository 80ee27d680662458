/*
 * Serializable request body with a single Long field named i.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class ChunkAckRequest(
    val i: Long,
)
