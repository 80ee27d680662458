/*
 * Suspend predicate that is true only when the buy-button state equals USER_SIGNING_IN.
 */
package obrenex.lightshare.ui.onboarding

import obrenex.lightshare.ui.BuyButtonState

internal class SigningInPredicate : suspend (BuyButtonState) -> Boolean {
    override suspend fun invoke(state: BuyButtonState): Boolean =
        state == BuyButtonState.USER_SIGNING_IN
}
