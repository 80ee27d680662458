/*
 * Favorites request body: a login token plus the list of user keys, serialized by Gson.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class FavoritesRequest(
    @field:SerializedName("loginToken") val loginToken: String,
    @field:SerializedName("userKeys") val userKeys: List<String>,
) {
    override fun toString(): String = "InternetFavoritesReq(loginToken=$loginToken, userKeys=$userKeys)"
}
