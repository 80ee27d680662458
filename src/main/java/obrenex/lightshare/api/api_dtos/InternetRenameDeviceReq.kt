package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Both fields are required; nothing in this class checks that deviceName is non-blank.
 */
data class InternetRenameDeviceReq(
    @b_2(a = "loginToken") val loginToken: String,
    @b_2(a = "deviceName") val deviceName: String,
)
