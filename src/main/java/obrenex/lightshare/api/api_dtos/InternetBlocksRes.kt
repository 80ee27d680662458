package obrenex.lightshare.api.api_dtos

/**
 * blocks defaults to null, so readers must handle null and empty lists.
 */
data class InternetBlocksRes(
    @field:com.b.a.a.b_2(a = "blocks")
    val blocks: List<PersonCardDto>? = null,
)
