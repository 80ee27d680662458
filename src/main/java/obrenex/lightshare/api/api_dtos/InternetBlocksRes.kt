/*
 * Wraps the blocked person cards; blocks defaults to null rather than to an empty list.
 */
package obrenex.lightshare.api.api_dtos

data class InternetBlocksRes(
    @field:com.google.gson.annotations.SerializedName("blocks")
    val blocks: List<PersonCardDto>? = null,
)
