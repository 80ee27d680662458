package obrenex.lightshare.ui.onboarding

import obrenex.lightshare.ui.AccountState

/**
 * Matches only USER_SIGNING_IN; every other account state yields false.
 */
internal class SigningInPredicate : suspend (AccountState) -> Boolean {
    override suspend fun invoke(state: AccountState): Boolean =
        state == AccountState.USER_SIGNING_IN
}
