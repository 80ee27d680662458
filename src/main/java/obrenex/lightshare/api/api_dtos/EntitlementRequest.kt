package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * workerEnv is the only nullable field. Every other field must be supplied.
 */
data class EntitlementRequest(
    @field:b_2(a = "loginToken") val loginToken: String,
    @field:b_2(a = "deviceProof") val deviceProof: DeviceProof,
    @field:b_2(a = "platform") val platform: String,
    @field:b_2(a = "formFactor") val formFactor: String,
    @field:b_2(a = "appVersion") val appVersion: String,
    @field:b_2(a = "deviceName") val deviceName: String,
    @field:b_2(a = "workerEnv") val workerEnv: String?,
) {
    /**
     * Output starts with InternetEntitlementReq, not the class name, so logs must be searched by
     * that prefix.
     */
    override fun toString(): String =
        "InternetEntitlementReq(loginToken=$loginToken, deviceProof=$deviceProof, platform=$platform, formFactor=$formFactor, appVersion=$appVersion, deviceName=$deviceName, workerEnv=$workerEnv)"
}
