/*
 * Gson request body carrying a login token, a device proof, and the platform, form factor and
 * device name, each serialized under a JSON key equal to its property name.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetLocalLicenceReq(
    @field:SerializedName("loginToken") val loginToken: String,
    @field:SerializedName("deviceProof") val deviceProof: DeviceProof,
    @field:SerializedName("platform") val platform: String,
    @field:SerializedName("formFactor") val formFactor: String,
    @field:SerializedName("deviceName") val deviceName: String,
)
