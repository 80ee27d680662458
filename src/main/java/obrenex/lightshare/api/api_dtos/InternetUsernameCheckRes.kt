package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Defaults describe an empty username that is not available, with a null reason.
 */
data class InternetUsernameCheckRes(
    @b_2(a = "username") val username: String = "",
    @b_2(a = "available") val available: Boolean = false,
    @b_2(a = "reason") val reason: String? = null,
)
