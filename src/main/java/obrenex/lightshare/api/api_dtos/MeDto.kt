package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

// The signed-in user's own profile. Immutable/copyable.
data class MeDto private constructor(
    @field:SerializedName("userKey") val userKey: String,
    @field:SerializedName("displayName") val displayName: String,
    @field:SerializedName("username") val username: String?,
    @field:SerializedName("avatarUrl") val avatarUrl: String?,
    /** Own contact email; may be null. */
    @field:SerializedName("email") val email: String?,
    /** Whether the contact email is hidden from other users. */
    @field:SerializedName("emailHidden") val emailHidden: Boolean,
    /** Whether others can find this account by the contact email. */
    @field:SerializedName("discoverableByEmail") val discoverableByEmail: Boolean,
    /** Who may send you requests; "everyone" by default. */
    @field:SerializedName("requestsFrom") val requestsFrom: String,
    /** Whether the user still has to pick a username. */
    @field:SerializedName("usernameRequired") val usernameRequired: Boolean,
    /** User status name; "active" by default. */
    @field:SerializedName("userStatus") val userStatus: String,
    /** Current tier slug; "free" by default. */
    @field:SerializedName("tier") val tier: String,
    /** Whether the account has paid. */
    @field:SerializedName("paid") val paid: Boolean,
    /** Whether the user owns a lifetime plan. */
    @field:SerializedName("lifetimeOwner") val lifetimeOwner: Boolean,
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
