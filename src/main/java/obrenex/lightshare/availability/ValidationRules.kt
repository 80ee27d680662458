/*
 * Derives how the account's username rules apply and how its email is exposed, both from a
 * possibly null MeDto.
 */
package obrenex.lightshare.availability

import obrenex.lightshare.api.api_dtos.MeDto
import obrenex.lightshare.internet.FeatureFlags

object ValidationRules {
    /**
     * Returns null when the flag is off, the profile is missing or suspended, or a username is set
     * and not required.
     */
    fun strictnessOf(me: MeDto?): AccountType? {
        if (FeatureFlags.isEnabled()) {
            if (me == null || me.userStatus == "suspended") {
                return null
            }
            if (me.usernameRequired) {
                return AccountType.Strict
            }
            if (me.username.isNullOrEmpty()) {
                return AccountType.Optional
            }
        }
        return null
    }

    fun visibilityOf(me: MeDto?): RuleVisibility {
        // A hidden email takes precedence over non-discoverability. A null profile falls through
        // to Optional.
        if (me?.emailHidden == true) {
            return RuleVisibility.Hidden
        }
        if (me?.discoverableByEmail == false) {
            return RuleVisibility.Private
        }
        return RuleVisibility.Optional
    }
}
