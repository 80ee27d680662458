/*
 * Logout request pairing the uid with the logout token from UserLoginRes.
 */
package obrenex.lightshare.api.api_dtos

data class UserLogoutReq(
    @field:com.google.gson.annotations.SerializedName("uid")
    val uid: String,
    @field:com.google.gson.annotations.SerializedName("logoutToken")
    val logoutToken: String,
)
