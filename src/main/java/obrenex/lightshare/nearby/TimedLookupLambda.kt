/*
 * Tries to connect to the named peer with the info's fingerprint and a timeout argument of 2500.
 */
package obrenex.lightshare.nearby

class TimedLookupLambda(private val info: NearbyInfo) : suspend (String) -> Boolean
 {
    override suspend fun invoke(name: String):Boolean = NearbyManager.connectWithTimeout( name, info.fingerprint,2500L)
}
