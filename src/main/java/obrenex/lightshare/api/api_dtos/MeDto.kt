package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

// The signed-in user's own profile. Immutable/copyable.
data class MeDto private constructor(
    @field:b_2(a = "userKey") val userKey: String,
    @field:b_2(a = "displayName") val displayName: String,
    @field:b_2(a = "username") val username: String?,
    @field:b_2(a = "avatarUrl") val avatarUrl: String?,
    /** Own contact email; may be null. */
    @field:b_2(a = "email") val email: String?,
    /** Whether the contact email is hidden from other users. */
    @field:b_2(a = "emailHidden") val emailHidden: Boolean,
    /** Whether others can find this account by the contact email. */
    @field:b_2(a = "discoverableByEmail") val discoverableByEmail: Boolean,
    /** Who may send you requests; "everyone" by default. */
    @field:b_2(a = "requestsFrom") val requestsFrom: String,
    /** Whether the user still has to pick a username. */
    @field:b_2(a = "usernameRequired") val usernameRequired: Boolean,
    /** User status name; "active" by default. */
    @field:b_2(a = "userStatus") val userStatus: String,
    /** Current tier slug; "free" by default. */
    @field:b_2(a = "tier") val tier: String,
    /** Whether the account has paid. */
    @field:b_2(a = "paid") val paid: Boolean,
    /** Whether the user owns a lifetime plan. */
    @field:b_2(a = "lifetimeOwner") val lifetimeOwner: Boolean,
) {
    // The private primary constructor takes every field with no defaults. The secondary
    // constructor is what app code calls and holds the defaults; emailHidden and
    // usernameRequired always start as false.
    constructor(
        userKey: String = "",
        displayName: String = "",
        username: String? = null,
        avatarUrl: String? = null,
        email: String? = null,
        discoverableByEmail: Boolean = true,
        requestsFrom: String = "everyone",
        userStatus: String = "active",
        tier: String = "free",
        paid: Boolean = false,
        lifetimeOwner: Boolean = false,
    ) : this(
        userKey, displayName, username, avatarUrl, email, false,
        discoverableByEmail, requestsFrom, usernameRequired = false,
        userStatus, tier, paid, lifetimeOwner
    )
}
