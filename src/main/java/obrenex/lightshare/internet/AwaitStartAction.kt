/*
 * Suspends until the owning SendTransferSession's awaitStart call returns.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class AwaitStartAction(private val owner: SendTransferSession) {
    suspend fun CoroutineScope.invoke() {
        owner.awaitStart()
    }
}
