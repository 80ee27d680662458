/*
 * Link request body sending the login token, a device id and an optional workerEnv that Gson
 * leaves out when null.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class LinkRequest(
            @field:SerializedName("loginToken") val loginToken: String,
            @field:SerializedName("deviceId") val deviceId: String,
            @field:SerializedName("workerEnv") val workerEnv: String?,
        ) {
            override fun toString(): String =
                "InternetLinkReq(loginToken=$loginToken, deviceId=$deviceId, workerEnv=$workerEnv)"
        }
