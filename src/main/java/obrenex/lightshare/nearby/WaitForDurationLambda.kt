/*
 * Polls the registry until the named summary exists and its lastAdvertMs is at least minAge, then
 * returns that summary.
 */
package obrenex.lightshare.nearby

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WaitForDurationLambda(private val name:String,private val minAge:Long):suspend (CoroutineScope)-> AdvertSighting? {
    override suspend operator fun invoke(scope: CoroutineScope): AdvertSighting? {
        var s = NearbyManager.registry.getSummary(name)
        // Only a match ends this loop, or cancellation, since delay is cancellable. The summary is
        // re-read every 200 ms.
        while (true) {
            if (s != null && s.lastAdvertMs>=minAge) return s
            delay(200)
            s = NearbyManager.registry.getSummary(name)
        }

    }


}
