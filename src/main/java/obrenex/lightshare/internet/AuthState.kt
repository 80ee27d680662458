/*
 * Models the app session as a sealed set of singleton states, each with a fixed name, hash and
 * type-based equality. The companion's fromResponse picks one state from an optional MeDto and an
 * optional InternetError by checking conditions in a fixed order.
 */
package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.MeDto

/**
 * The app-session state, derived from the server's [MeDto] and a carried
 * [InternetError]. Each state is a stateless singleton.
 */
public sealed class AuthState {
    /**
     * fromResponse never returns this state, so callers must set it themselves while a response is
     * pending.
     */
    public object LoadingState : AuthState() {
        override fun toString(): String = "Loading"
        /**
         * The hash is a constant, which stays consistent with equals because every instance of
         * this object compares equal.
         */
        override fun hashCode(): Int = 199739677
        override fun equals(other: Any?): Boolean = this === other || other is LoadingState
    }

    public object SignedOutState : AuthState() {
        override fun toString(): String = "SignedOut"
        override fun hashCode(): Int = -1645570509
        override fun equals(other: Any?): Boolean = this === other || other is SignedOutState
    }

    public object SessionExpiredState : AuthState() {
        override fun toString(): String = "SessionExpired"
        override fun hashCode(): Int = 1130918062
        override fun equals(other: Any?): Boolean = this === other || other is SessionExpiredState
    }

    public object SuspendedState : AuthState() {
        override fun toString(): String = "Suspended"
        override fun hashCode(): Int = -88997508
        override fun equals(other: Any?): Boolean = this === other || other is SuspendedState
    }

    public object UsernameRequiredState : AuthState() {
        override fun toString(): String = "UsernameRequired"
        override fun hashCode(): Int = 1649100756
        override fun equals(other: Any?): Boolean = this === other || other is UsernameRequiredState
    }

    public object DeviceRevokedState : AuthState() {
        override fun toString(): String = "DeviceRevoked"
        override fun hashCode(): Int = 2081376905
        override fun equals(other: Any?): Boolean = this === other || other is DeviceRevokedState
    }

    public object ReadyState : AuthState() {
        override fun toString(): String = "Ready"
        override fun hashCode(): Int = -1728625212
        override fun equals(other: Any?): Boolean = this === other || other is ReadyState
    }

    public companion object {
        /**
         * Derives the UI state from the server's `/me` projection and/or a
         * carried app-error. A `SESSION_EXPIRED` error takes precedence; with
         * no matching status or error the state is ready.
         */
        public fun fromResponse(
            me: MeDto?,
            error: InternetError?,
        ): AuthState = when {
            // The first matching branch wins, so an expired session hides every other signal: a
            // suspended user with a SESSION_EXPIRED error yields SessionExpiredState.
            error?.code == ErrorCode.SESSION_EXPIRED -> SessionExpiredState
            // The status must equal the exact lowercase text "suspended". A null me skips this
            // check and leaves only the error code.
            me?.userStatus == "suspended" ||
                error?.code == ErrorCode.USER_SUSPENDED -> SuspendedState
            // The check against true treats a null or false flag alike.
            me?.usernameRequired == true ||
                error?.code == ErrorCode.USERNAME_REQUIRED -> UsernameRequiredState
            // This is reached only when no earlier branch matched. With both arguments null, the
            // result falls through to ReadyState.
            error?.code == ErrorCode.DEVICE_REVOKED -> DeviceRevokedState
            else -> ReadyState
        }
    }
}
