/*
 * Describes one device on an account as Gson reads and writes it, with each JSON key named in the
 * annotations; only deviceId is non-null.
 */
package obrenex.lightshare.api.api_dtos

/**
 * Since every parameter has a default, Kotlin adds a no-argument constructor, so keys missing from
 * the JSON keep these defaults.
 */
data class AccountDeviceDto(
    @com.google.gson.annotations.SerializedName("deviceId") val deviceId: String = "",
    @com.google.gson.annotations.SerializedName("platform") val platform: String? = null,
    @com.google.gson.annotations.SerializedName("formFactor") val formFactor: String? = null,
    @com.google.gson.annotations.SerializedName("deviceName") val deviceName: String? = null,
    @com.google.gson.annotations.SerializedName("pubkeySpkiB64") val pubkeySpkiB64: String? = null,
    @com.google.gson.annotations.SerializedName("registeredAt") val registeredAt: Long? = null,
    @com.google.gson.annotations.SerializedName("revokedAt") val revokedAt: Long? = null,
)
