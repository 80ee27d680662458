package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.ContactDto

/** Contact order: favourites by their rank, then the others by their last transfer, newest first. */
object ContactOrdering {
    fun ordered(contacts: List<ContactDto>): List<ContactDto> =
        contacts.sortedWith(
            compareBy<ContactDto> { it.favoriteRank ?: Int.MAX_VALUE }
                .thenByDescending { it.lastTransferAt ?: 0L }
                .thenByDescending { it.addedAt ?: 0L }
        )

    fun orderedKeys(contacts: List<ContactDto>): List<String> = ordered(contacts).map { it.card.userKey }

    /** Ranks the contacts named in [keys] by their position there; the others lose their rank. */
    fun applyOrder(contacts: List<ContactDto>, keys: List<String>): List<ContactDto> =
        ordered(contacts.map { it.copy(favoriteRank = keys.indexOf(it.card.userKey).takeIf { i -> i >= 0 }) })
}
