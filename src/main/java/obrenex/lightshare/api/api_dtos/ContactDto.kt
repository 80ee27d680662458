/*
 * Carries one contact as JSON: a person card, an auto-accept flag, and optional Long timestamps
 * and favorite rank.
 */
package obrenex.lightshare.api.api_dtos

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor.
 */
data class ContactDto(
    @field:com.google.gson.annotations.SerializedName("card") val card: PersonCardDto = PersonCardDto(),
    @field:com.google.gson.annotations.SerializedName("autoAccept") val autoAccept: Boolean = false,
    @field:com.google.gson.annotations.SerializedName("addedAt") val addedAt: Long? = null,
    @field:com.google.gson.annotations.SerializedName("lastTransferAt") val lastTransferAt: Long? = null,
    @field:com.google.gson.annotations.SerializedName("favoriteRank") val favoriteRank: Int? = null,
)
