/*
 * Gson response body that says whether a username is available, with an optional reason.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetUsernameCheckRes(
    @SerializedName("username") val username: String = "",
    @SerializedName("available") val available: Boolean = false,
    @SerializedName("reason") val reason: String? = null,
)
