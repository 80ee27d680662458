package obrenex.lightshare.api.api_dtos

/**
 * Sends the logoutToken rather than the loginToken; both fields are required.
 */
data class UserLogoutReq(
    @field:com.b.a.a.b_2(a = "uid")
    val uid: String,
    @field:com.b.a.a.b_2(a = "logoutToken")
    val logoutToken: String,
)
