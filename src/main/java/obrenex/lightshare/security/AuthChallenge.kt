/*
 * Holds one nonce string, encodable and decodable with kotlinx.serialization.
 */
package obrenex.lightshare.security

import kotlinx.serialization.Serializable

@Serializable
data class AuthChallenge(
    val nonce: String
)
