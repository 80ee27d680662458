/*
 * Serializable payload carrying one required ip string.
 */
package obrenex.lightshare.server

import kotlinx.serialization.Serializable

@Serializable
data class DevicePingDiscovery(
    val ip: String
)
