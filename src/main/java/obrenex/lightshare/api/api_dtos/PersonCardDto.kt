package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

// A lightweight person card. Immutable/copyable.
data class PersonCardDto(
    @field:SerializedName("userKey") val userKey: String = "",
    @field:SerializedName("displayName") val displayName: String = "",
    @field:SerializedName("username") val username: String? = null,
    @field:SerializedName("avatarUrl") val avatarUrl: String? = null,
    /** How this person relates to you; "none" by default. */
    @field:SerializedName("relation") val relation: String = "none",
    /** Member-since value; null when unknown. */
    @field:SerializedName("memberSince") val memberSince: Long? = null
)
