/*
 * Pairs a certDer string with a signature string, serializable through kotlinx.serialization.
 */
package obrenex.lightshare.security

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val certDer: String,
    val signature: String
)
