package obrenex.lightshare.api.api_dtos

/**
 * Every field has a default; times and favoriteRank stay null until set.
 */
data class ContactDto(
    @field:com.b.a.a.b_2(a = "card") val card: PersonCardDto = PersonCardDto(),
    @field:com.b.a.a.b_2(a = "autoAccept") val autoAccept: Boolean = false,
    @field:com.b.a.a.b_2(a = "addedAt") val addedAt: Long? = null,
    @field:com.b.a.a.b_2(a = "lastTransferAt") val lastTransferAt: Long? = null,
    @field:com.b.a.a.b_2(a = "favoriteRank") val favoriteRank: Int? = null,
)
