package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.PersonCardDto

/** Search state: a hint, the found cards, or a failure message. */
sealed interface SearchResult {
    data object Hint : SearchResult
    data class Found(val cards: List<PersonCardDto>) : SearchResult
    /**
     * A failure carries only its message, with no partial cards.
     */
    data class Failed(val message: String) : SearchResult
}
