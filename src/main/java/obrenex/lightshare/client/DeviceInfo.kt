package obrenex.lightshare.client

import kotlinx.serialization.Serializable
import obrenex.lightshare.server.consentIdOf
import obrenex.lightshare.utils.DeviceKind
import obrenex.lightshare.utils.OsType

@Serializable
data class DeviceInfo(
    val deviceName: String,
    val os: OsType,
    val deviceFormFactor: DeviceKind,
    val canDoEncryption: Boolean,
    val isEncryptionPreferable: Boolean,
    val otherMetaData: Map<String, String> = emptyMap(),
) {
    /**
     * Both encryption flags default to false and metadata to empty.
     */
    constructor(deviceName: String, os: OsType, deviceFormFactor: DeviceKind) :
        this(deviceName, os, deviceFormFactor, false, false, emptyMap())

    companion object {
        // Keeps every field except isEncryptionPreferable, which is always set to true.
        fun copy(info: DeviceInfo): DeviceInfo {
            return DeviceInfo(
                info.deviceName,
                info.os,
                info.deviceFormFactor,
                info.canDoEncryption,
                true,
                info.otherMetaData)
        }
    }

    // Equality and hash use the id from consentIdOf, falling back to the device name for the hash
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false
        // The consentIdOf results decide equality and other fields are ignored; two null ids fall
        // back to comparing device names.
        if (consentIdOf != other.consentIdOf) return false
        if (consentIdOf == null && deviceName != other.deviceName) return false
        return true
    }

    override fun hashCode(): Int {
        return (consentIdOf ?: deviceName).hashCode()
    }

}
