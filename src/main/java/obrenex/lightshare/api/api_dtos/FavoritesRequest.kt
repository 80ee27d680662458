package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

data class FavoritesRequest(
    @field:b_2(a = "loginToken") val loginToken: String,
    @field:b_2(a = "userKeys") val userKeys: List<String>,
) {
    /**
     * This prints as InternetFavoritesReq, not the class name.
     */
    override fun toString(): String = "InternetFavoritesReq(loginToken=$loginToken, userKeys=$userKeys)"
}
