/*
 * Gson request body carrying a login token and the list of user keys whose cards are requested.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class CardsRequest(
    @field:SerializedName("loginToken") val loginToken: String,
    @field:SerializedName("userKeys") val userKeys: List<String>,
) {
    override fun toString(): String = "InternetCardsReq(loginToken=$loginToken, userKeys=$userKeys)"
}
