/*
 * Login reply: the uid, the loginToken that other request DTOs here carry, and the logoutToken
 * that UserLogoutReq pairs with uid, plus an optional name, email and metadata.
 */
package obrenex.lightshare.api.api_dtos

data class UserLoginRes(
    @field:com.google.gson.annotations.SerializedName("name") val name: String?,
    @field:com.google.gson.annotations.SerializedName("uid") val uid: String,
    @field:com.google.gson.annotations.SerializedName("loginToken") val loginToken: String,
    @field:com.google.gson.annotations.SerializedName("logoutToken") val logoutToken: String,
    @field:com.google.gson.annotations.SerializedName("email") val email: String?,
    @field:com.google.gson.annotations.SerializedName("essentialMetaData") val essentialMetaData: Map<String, Any?>?,
)
