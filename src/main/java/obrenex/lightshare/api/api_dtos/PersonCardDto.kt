package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

// A lightweight person card. Immutable/copyable.
data class PersonCardDto(
    @field:b_2(a = "userKey") val userKey: String = "",
    @field:b_2(a = "displayName") val displayName: String = "",
    @field:b_2(a = "username") val username: String? = null,
    @field:b_2(a = "avatarUrl") val avatarUrl: String? = null,
    /** How this person relates to you; "none" by default. */
    @field:b_2(a = "relation") val relation: String = "none",
    /** Member-since value; null when unknown. */
    @field:b_2(a = "memberSince") val memberSince: Long? = null
)
