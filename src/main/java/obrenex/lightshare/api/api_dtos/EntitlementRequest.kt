/*
 * Entitlement request body sending the login token, a DeviceProof and the platform, form factor,
 * app version and device name.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class EntitlementRequest(
    @field:SerializedName("loginToken") val loginToken: String,
    @field:SerializedName("deviceProof") val deviceProof: DeviceProof,
    @field:SerializedName("platform") val platform: String,
    @field:SerializedName("formFactor") val formFactor: String,
    @field:SerializedName("appVersion") val appVersion: String,
    @field:SerializedName("deviceName") val deviceName: String,
    @field:SerializedName("workerEnv") val workerEnv: String?,
) {
    override fun toString(): String =
        "InternetEntitlementReq(loginToken=$loginToken, deviceProof=$deviceProof, platform=$platform, formFactor=$formFactor, appVersion=$appVersion, deviceName=$deviceName, workerEnv=$workerEnv)"
}
