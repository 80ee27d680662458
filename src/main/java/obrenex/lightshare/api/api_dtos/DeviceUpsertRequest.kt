/*
 * Request body sending a login token, a nested DeviceProof and the device's platform, form factor
 * and name; Gson writes the proof as a nested JSON object.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other DTOs its properties are var, so callers can change fields after construction,
 * which also changes equals and hashCode results.
 */
data class DeviceUpsertRequest (

        @field:SerializedName("loginToken")
        var loginToken: String,
        @field:SerializedName("deviceProof")
        var deviceProof: DeviceProof,
        @field:SerializedName("platform")
        var platform: String,
        @field:SerializedName("formFactor")
        var formFactor: String,
        @field:SerializedName("deviceName")
        var deviceName: String,
) {
        override fun toString(): String =
                "InternetDeviceUpsertReq(loginToken=$loginToken, deviceProof=$deviceProof, platform=$platform, formFactor=$formFactor, deviceName=$deviceName)"
}
