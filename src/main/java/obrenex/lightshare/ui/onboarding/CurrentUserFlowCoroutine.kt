/*
 * Watches the shared buy-button state through Compose snapshots and returns only after the
 * signing-in predicate matches and the delay ends.
 */
package obrenex.lightshare.ui.onboarding

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import obrenex.lightshare.ui.BuyButtonState
import obrenex.lightshare.ui.PurchaseState

// Waits until the user starts signing in, then waits one more minute.
internal class CurrentUserFlowCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first suspends until a read value matches, then stops collecting the flow.
        snapshotFlow { currentAuthState() }.first(SigningInPredicate())
        delay(60000L)
    }

    private fun currentAuthState(): BuyButtonState =
        PurchaseState.buyButtonState
}
