/*
 * Request that sets the auto-accept flag, sending the login token and the required boolean value.
 */
package obrenex.lightshare.api.api_dtos

data class InternetAutoAcceptReq(
    @field:com.google.gson.annotations.SerializedName("loginToken")
    val loginToken: String,
    @field:com.google.gson.annotations.SerializedName("autoAccept")
    val autoAccept: Boolean,
)
