package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Only loginToken and deviceId are required; the other four fields default to null.
 */
data class InternetSendReq(
    @b_2(a = "loginToken") val loginToken: String,
    @b_2(a = "deviceId") val deviceId: String,
    @b_2(a = "toUserKey") val toUserKey: String? = null,
    @b_2(a = "toDeviceId") val toDeviceId: String? = null,
    @b_2(a = "payer") val payer: String? = null,
    @b_2(a = "workerEnv") val workerEnv: String? = null,
)
