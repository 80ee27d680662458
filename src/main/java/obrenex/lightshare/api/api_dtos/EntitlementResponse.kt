package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * tier falls back to "free". seats, periodEnd, expiresAt, userKey, username and linkLimits stay
 * null unless set.
 */
data class EntitlementResponse(
    @field:b_2(a = "jwt") val jwt: String = "",
    @field:b_2(a = "tier") val tier: String = "free",
    @field:b_2(a = "seats") val seats: Long? = null,
    @field:b_2(a = "periodEnd") val periodEnd: Long? = null,
    @field:b_2(a = "expiresAt") val expiresAt: Long? = null,
    @field:b_2(a = "userKey") val userKey: String? = null,
    @field:b_2(a = "username") val username: String? = null,
    @field:b_2(a = "linkLimits") val linkLimits: LinkLimits? = null,
) {
    override fun toString(): String =
        "InternetEntitlementRes(jwt=$jwt, tier=$tier, seats=$seats, periodEnd=$periodEnd, expiresAt=$expiresAt, userKey=$userKey, username=$username, linkLimits=$linkLimits)"
}
