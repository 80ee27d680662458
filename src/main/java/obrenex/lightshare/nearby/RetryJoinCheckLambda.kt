/*
 * Retries connecting to the peer id with the session key, each attempt capped at 2.5 seconds and
 * spaced one second apart, and returns true on the first success.
 */
package obrenex.lightshare.nearby

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RetryJoinCheckLambda(
    private val peerId: String,
    private val sessionInfo: BlePeer
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        while (true) {
            val connected = NearbyManager.connectWithTimeout(
                    peerId,
                    sessionInfo.key,
                    2_500L
            )
            if (connected) return true
            delay(1_000L)
        }
    }

}
