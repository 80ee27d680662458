package obrenex.lightshare.nearby

/** Sends a wake request and waits for the reply; an awake reply moves the peer to the probing state. */
internal suspend fun probe(channel: BleMessenger, operationId: String): WireMessage? {
    // A fresh id ties the reply to this wake request.
    val wake = WireMessage.generateId()
    channel.sendMessage(WireMessage.WakeRequest(wake, NearbyManager.buildInfo()))
    val reply = channel.awaitMessage(wake, 15000L)
    // Any other reply, including null, leaves the connection state unchanged.
    if (reply is WireMessage.Awake) {
        NearbyManager.connectionState.value = ConnectionResult.StatusInfo(operationId, ConnectionResult.PeerStatus.Probing)
    }
    return reply
}
