/*
 * Serializable record bundling a t string with an ip address and port.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class Candidate(
    val t: String,
    val ip: String,
    val port: Int,
)
