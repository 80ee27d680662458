package obrenex.lightshare.nearby

import obrenex.lightshare.nearby.NearbyStatus.PeerStatus
import obrenex.lightshare.nearby.NearbyStatus.StatusInfo
import obrenex.lightshare.nearby.ble.BleTransport

internal class ConnectingStateLambda(
    private val key: String
) : suspend (LinkContext, BleTransport) -> Handshake? {
    override suspend fun invoke(channel: LinkContext, transport: BleTransport): Handshake? {
        // Send a request and wait for the peer's reply.
                val reqId = Handshake.newRequestId()
                channel.sendMessage(Handshake.P2pRequest(requestId = reqId, info = NearbyManager.buildInfo()))
                // Waits up to 30 s for the reply, shorter than the 90 s hotspot handshake.
                // "waiting_user" maps to PeerWaitingUser, any other state to Connecting.
                return channel.awaitMessage(reqId, 30_000L) { state ->
                    NearbyManager.connectionState.value = StatusInfo(
                                key, if (state == "waiting_user") PeerStatus.PeerWaitingUser
                            else PeerStatus.Connecting
                    )
                }
    }
}
