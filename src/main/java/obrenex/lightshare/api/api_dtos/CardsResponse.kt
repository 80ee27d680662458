/*
 * Gson response carrying person cards; the list stays null when the JSON has no cards key.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class CardsResponse(
    @field:SerializedName("cards") val cards: List<PersonCardDto>? = null,
) {
    override fun toString(): String = "InternetCardsRes(cards=$cards)"
}
