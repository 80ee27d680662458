package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Both fields are required; this class does no format check on username.
 */
data class InternetUsernameReq(
    @b_2(a = "loginToken") val loginToken: String,
    @b_2(a = "username") val username: String,
)
