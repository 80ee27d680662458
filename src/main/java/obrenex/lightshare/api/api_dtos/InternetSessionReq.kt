package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Carries only the login token, which is required and has no default.
 */
data class InternetSessionReq(
    @b_2(a = "loginToken") val loginToken: String,
)
