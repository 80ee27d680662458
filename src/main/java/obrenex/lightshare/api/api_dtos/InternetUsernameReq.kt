/*
 * Gson request body that pairs the login token with the requested username.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetUsernameReq(
    @SerializedName("loginToken") val loginToken: String,
    @SerializedName("username") val username: String,
)
