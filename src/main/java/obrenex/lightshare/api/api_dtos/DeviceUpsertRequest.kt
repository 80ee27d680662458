package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * These properties are var, so equals and hashCode change when a field is reassigned. Don't mutate
 * an instance used as a map key.
 */
data class DeviceUpsertRequest (

        @field:b_2(a = "loginToken")
        var loginToken: String,
        @field:b_2(a = "deviceProof")
        var deviceProof: DeviceProof,
        @field:b_2(a = "platform")
        var platform: String,
        @field:b_2(a = "formFactor")
        var formFactor: String,
        @field:b_2(a = "deviceName")
        var deviceName: String,
) {
        override fun toString(): String =
                "InternetDeviceUpsertReq(loginToken=$loginToken, deviceProof=$deviceProof, platform=$platform, formFactor=$formFactor, deviceName=$deviceName)"
}
