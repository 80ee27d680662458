package obrenex.lightshare.server

import obrenex.lightshare.client.DeviceInfo

/** A discovered device paired with its resolved identity. Equality is by the device key. */
data class ResolvedDiscoveredDevice(
    val device: DiscoveredDevice,
    val deviceInfo: DeviceInfo
) {
    override fun hashCode(): Int =
        deviceKey(deviceInfo)?.hashCode() ?: 0

    /**
     * Two devices whose keys are both null compare equal, whatever their ids.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ResolvedDiscoveredDevice
        return deviceKey(deviceInfo) == deviceKey(other.deviceInfo)
    }
}
