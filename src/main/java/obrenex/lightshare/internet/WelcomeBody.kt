/*
 * Serializable payload bundling server time with optional device and user keys, pending frames and
 * untyped chunk rules.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Decoding needs server_time; other missing keys become null or an empty list.
 */
@Serializable
data class WelcomeBody(
    @SerialName("device_id") val deviceId: String? = null,
    @SerialName("user_key") val userKey: String? = null,
    @SerialName("server_time") val serverTime: Long,
    val pending: List<HubFrame> = emptyList(),
    @SerialName("chunk_rules") val chunkRules: JsonElement? = null,
)
