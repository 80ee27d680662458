package obrenex.lightshare.nearby

internal class StateUpdateLambda(
    private val peerName: String
) : suspend (WireMessage) -> Unit {
    /**
     * Each event goes out unchanged under the peer name fixed at construction.
     */
    override suspend fun invoke(event: WireMessage) {
        // Forward each message to the reply handler.
                NearbyManager.sendReply(peerName, event)
            }
    }
