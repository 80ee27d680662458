/*
 * Suspend action returning the IpInfo that NetworkSettings.pickInterface picks for the
 * constructor's query, or null.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.nearby.NetworkSettings

class NearbyLookup(private val query: String) : suspend (CoroutineScope) -> IpInfo? {
    override suspend fun invoke(scope: CoroutineScope): IpInfo? {
        return NetworkSettings.pickInterface(query)
    }
}
