package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One device entry of a [MeDevicesResponse].
 */
@Serializable
data class MeDevice(
    @SerialName("device_id") val deviceId: String,
    val platform: String? = null,
    @SerialName("form_factor") val formFactor: String? = null,
    val online: Boolean = false,
    @SerialName("last_seen") val lastSeen: Long? = null,
    val caps: List<String>? = null,
    @SerialName("app_version") val appVersion: String? = null,
    // Absent means not background-only.
    val bg: Boolean? = null,
) {
    /** Online and NOT background-only. */
    val isForegroundOnline: Boolean get() = online && bg != true
}
