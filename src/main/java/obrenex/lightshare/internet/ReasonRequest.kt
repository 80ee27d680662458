/*
 * Serializable wrapper for one required reason string, which has no default value.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class ReasonRequest(
    val reason: String
)
