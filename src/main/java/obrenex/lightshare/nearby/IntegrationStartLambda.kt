/*
 * Coroutine body that ignores its scope and calls IntegrationState.incrementFirst once per
 * invocation.
 */
package obrenex.lightshare.nearby

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.integration.IntegrationState

class IntegrationStartLambda : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        IntegrationState.incrementFirst()
    }
}
