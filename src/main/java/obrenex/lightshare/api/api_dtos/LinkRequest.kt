package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * workerEnv may be null, but loginToken and deviceId may not.
 */
data class LinkRequest(
            @field:b_2(a = "loginToken") val loginToken: String,
            @field:b_2(a = "deviceId") val deviceId: String,
            @field:b_2(a = "workerEnv") val workerEnv: String?,
        ) {
            override fun toString(): String =
                "InternetLinkReq(loginToken=$loginToken, deviceId=$deviceId, workerEnv=$workerEnv)"
        }
