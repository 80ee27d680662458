package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * The name strings in the annotations match the property names, so keep both in step when
 * renaming.
 */
data class InternetLocalLicenceReq(
    @field:b_2(a = "loginToken") val loginToken: String,
    @field:b_2(a = "deviceProof") val deviceProof: DeviceProof,
    @field:b_2(a = "platform") val platform: String,
    @field:b_2(a = "formFactor") val formFactor: String,
    @field:b_2(a = "deviceName") val deviceName: String,
)
