/*
 * Serializable acknowledgement body pairing a required nonce with optional delivery text.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class AckBody(
    val nonce: String,
    val delivery: String? = null
)
