package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Both fields are non-null, though an empty userKeys list is still accepted.
 */
data class CardsRequest(
    @field:b_2(a = "loginToken") val loginToken: String,
    @field:b_2(a = "userKeys") val userKeys: List<String>,
) {
    override fun toString(): String = "InternetCardsReq(loginToken=$loginToken, userKeys=$userKeys)"
}
