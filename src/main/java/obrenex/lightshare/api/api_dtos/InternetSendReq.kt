/*
 * Gson request body that names the sender by login token and device ID; the recipient user,
 * recipient device, payer and worker environment are optional.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, null optional fields are left out of the JSON entirely rather
 * than sent as null.
 */
data class InternetSendReq(
    @SerializedName("loginToken") val loginToken: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("toUserKey") val toUserKey: String? = null,
    @SerializedName("toDeviceId") val toDeviceId: String? = null,
    @SerializedName("payer") val payer: String? = null,
    @SerializedName("workerEnv") val workerEnv: String? = null,
)
