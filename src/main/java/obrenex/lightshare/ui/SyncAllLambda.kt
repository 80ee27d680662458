/*
 * Suspend function object that runs pollPaymentStatus and ignores its coroutine scope argument.
 */
package obrenex.lightshare.ui

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.server.pollPaymentStatus

private class SyncAllLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pollPaymentStatus()
    }
}
