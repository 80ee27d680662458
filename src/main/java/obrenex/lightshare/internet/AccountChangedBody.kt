package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// A single account-level changed event, optionally naming one device and its
// online / last_seen state.
@Serializable
data class AccountChangedBody(
    val what: String,
    @SerialName("device_id") val deviceId: String? = null,
    val online: Boolean? = null,
    @SerialName("last_seen") val lastSeen: Long? = null,
)
