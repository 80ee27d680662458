package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Both fields are non-null with no default, so every request needs both values.
 */
data class InternetPersonReq(
    @b_2(a = "loginToken") val loginToken: String,
    @b_2(a = "userKey") val userKey: String,
)
