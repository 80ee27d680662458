/*
 * Suspend action that calls IntegrationState.incrementFirst on each invocation only when built
 * with active set to true.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.integration.IntegrationState

class ConditionalHookSuspend(private val active: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (active) {
            IntegrationState.incrementFirst()
        }
    }
}
