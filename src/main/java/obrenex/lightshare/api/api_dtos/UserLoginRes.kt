package obrenex.lightshare.api.api_dtos

/**
 * name, email and essentialMetaData may be null; uid and both tokens may not.
 */
data class UserLoginRes(
    @field:com.b.a.a.b_2(a = "name") val name: String?,
    @field:com.b.a.a.b_2(a = "uid") val uid: String,
    @field:com.b.a.a.b_2(a = "loginToken") val loginToken: String,
    @field:com.b.a.a.b_2(a = "logoutToken") val logoutToken: String,
    @field:com.b.a.a.b_2(a = "email") val email: String?,
    @field:com.b.a.a.b_2(a = "essentialMetaData") val essentialMetaData: Map<String, Any?>?,
)
