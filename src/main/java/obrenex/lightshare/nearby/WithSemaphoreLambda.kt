/*
 * Probes the tagged address while holding a sendLock permit, sharing that semaphore's concurrency
 * limit with other holders.
 */
package obrenex.lightshare.nearby

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withPermit

internal class WithSemaphoreLambda(
    private val tag: String
    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NearbyManager.sendLock.withPermit { NearbyManager.probeAddress(tag) }
        }
    }
