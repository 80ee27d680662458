/*
 * Signed device proof nested inside the upsert and entitlement requests; it bundles a device id,
 * an encoded public key, a timestamp, a nonce and a signature, each serialized under its annotated
 * JSON name.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class DeviceProof(
        @field:SerializedName("deviceId") val deviceId: String,
        @field:SerializedName("pubkeySpkiB64") val pubkeySpkiB64: String,
        @field:SerializedName("ts") val ts: Long,
        @field:SerializedName("nonce") val nonce: String,
        @field:SerializedName("sig") val sig: String,
) {
        override fun toString(): String =
                "InternetDeviceProof(deviceId=$deviceId, pubkeySpkiB64=$pubkeySpkiB64, ts=$ts, nonce=$nonce, sig=$sig)"
}
