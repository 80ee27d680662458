/*
 * Entitlement reply holding a JWT, tier, optional seat and time fields, user identity and link
 * limits.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson builds it through the generated no-arg constructor: a
 * missing jwt reads as empty, a missing tier as free, and absent numbers and strings stay null.
 */
data class EntitlementResponse(
    @field:SerializedName("jwt") val jwt: String = "",
    @field:SerializedName("tier") val tier: String = "free",
    @field:SerializedName("seats") val seats: Long? = null,
    @field:SerializedName("periodEnd") val periodEnd: Long? = null,
    @field:SerializedName("expiresAt") val expiresAt: Long? = null,
    @field:SerializedName("userKey") val userKey: String? = null,
    @field:SerializedName("username") val username: String? = null,
    @field:SerializedName("linkLimits") val linkLimits: LinkLimitsDto? = null,
) {
    override fun toString(): String =
        "InternetEntitlementRes(jwt=$jwt, tier=$tier, seats=$seats, periodEnd=$periodEnd, expiresAt=$expiresAt, userKey=$userKey, username=$username, linkLimits=$linkLimits)"
}
