/*
 * Suspend thunk that wakes the given peer through NearbyManager.wakePeer and returns its
 * WireMessage.
 */
package obrenex.lightshare.nearby

class ConnectLambda(private val source:BlePeer):suspend ()-> WireMessage  {
    override suspend fun invoke(): WireMessage = NearbyManager.wakePeer(source)
}
