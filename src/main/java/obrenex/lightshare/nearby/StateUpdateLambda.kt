package obrenex.lightshare.nearby

internal class StateUpdateLambda(
    private val peerName: String
) : suspend (Handshake) -> Unit {
    /**
     * Each event goes out unchanged under the peer name fixed at construction.
     */
    override suspend fun invoke(event: Handshake) {
        // Forward each message to the reply handler.
                NearbyManager.sendReply(peerName, event)
            }
    }
