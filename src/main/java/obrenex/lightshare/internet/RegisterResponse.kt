package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Server reply to a device registration.
 */
@Serializable
data class RegisterResponse(
    @SerialName("device_id") val deviceId: String? = null,
    @SerialName("user_key") val userKey: String? = null,
    @SerialName("ws_url") val wsUrl: String,
    @SerialName("server_time") val serverTime: Long,
    @SerialName("chunk_rules") val chunkRules: JsonElement? = null,
)
