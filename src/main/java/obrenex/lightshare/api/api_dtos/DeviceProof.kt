package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

data class DeviceProof(
        @field:b_2(a = "deviceId") val deviceId: String,
        @field:b_2(a = "pubkeySpkiB64") val pubkeySpkiB64: String,
        @field:b_2(a = "ts") val ts: Long,
        @field:b_2(a = "nonce") val nonce: String,
        @field:b_2(a = "sig") val sig: String,
) {
        /**
         * This replaces the generated toString, so a new constructor field will not print unless
         * added here.
         */
        override fun toString(): String =
                "InternetDeviceProof(deviceId=$deviceId, pubkeySpkiB64=$pubkeySpkiB64, ts=$ts, nonce=$nonce, sig=$sig)"
}
