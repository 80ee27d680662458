/*
 * A serializable pairing reply; a decoded message must contain all three fields.
 */
package obrenex.lightshare.security

import kotlinx.serialization.Serializable

@Serializable
data class PairResponse(
    val fp: String,
    val name: String,
    val hmacResp: String
)
