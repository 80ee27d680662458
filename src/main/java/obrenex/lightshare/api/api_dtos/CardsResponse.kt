package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * cards defaults to null rather than an empty list, so callers must null-check.
 */
data class CardsResponse(
    @field:b_2(a = "cards") val cards: List<PersonCardDto>? = null,
) {
    override fun toString(): String = "InternetCardsRes(cards=$cards)"
}
