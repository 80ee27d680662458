package obrenex.lightshare.api.api_dtos

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor for this class.
 */
data class AccountDeviceDto(
    @com.b.a.a.b_2(a = "deviceId") val deviceId: String = "",
    @com.b.a.a.b_2(a = "platform") val platform: String? = null,
    @com.b.a.a.b_2(a = "formFactor") val formFactor: String? = null,
    @com.b.a.a.b_2(a = "deviceName") val deviceName: String? = null,
    @com.b.a.a.b_2(a = "pubkeySpkiB64") val pubkeySpkiB64: String? = null,
    @com.b.a.a.b_2(a = "registeredAt") val registeredAt: Long? = null,
    @com.b.a.a.b_2(a = "revokedAt") val revokedAt: Long? = null,
)
