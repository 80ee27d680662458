/*
 * Holds the deserialized device list; a missing `devices` field becomes an empty list.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class MeDevicesResponse(
    val devices: List<MeDevice> = emptyList(),
)
