package obrenex.lightshare.usb

import kotlinx.serialization.Serializable
import obrenex.lightshare.utils.buildDeviceInfo

@Serializable
data class PeerInfo(
    val deviceName: String,
    val osName: String,
    private val isHost: Boolean = false,
) {
    // Peers built locally are hosts; a decoded peer without the flag is not.
    constructor(deviceName: String, osName: String) : this(deviceName, osName, true)

    companion object {
        fun fromLocalDevice(): PeerInfo {
            val info = buildDeviceInfo(proposeResume = true)
            // This two-argument call picks the secondary constructor over the primary's default,
            // so isHost becomes true here.
            return PeerInfo(
                deviceName = info.deviceName,
                osName = info.os.name,
            )
        }
    }
}
