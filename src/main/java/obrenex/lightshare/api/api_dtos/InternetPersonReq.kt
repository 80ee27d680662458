/*
 * Gson request body that pairs a login token with the target user's key.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetPersonReq(
    @SerializedName("loginToken") val loginToken: String,
    @SerializedName("userKey") val userKey: String,
)
