/*
 * Gson request body that carries only the login token.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetSessionReq(
    @SerializedName("loginToken") val loginToken: String,
)
