/*
 * Sends a P2P request with this device's info over the link channel, then suspends for up to 30
 * seconds for the reply matching the request id. While it waits, each peer state string updates
 * NearbyManager's shared connection state for the key.
 */
package obrenex.lightshare.nearby

import obrenex.lightshare.nearby.ConnectionResult.PeerStatus
import obrenex.lightshare.nearby.ConnectionResult.StatusInfo
import obrenex.lightshare.nearby.ble.BleTransport

internal class ConnectingStateLambda(
    private val key: String
) : suspend (LinkContext, BleTransport) -> WireMessage? {
    override suspend fun invoke(channel: LinkContext, transport: BleTransport): WireMessage? {
        // Send a request and wait for the peer's reply.
                val reqId = WireMessage.generateId()
                channel.sendMessage(WireMessage.P2pRequest(reqId, NearbyManager.buildInfo()))
                // The state "waiting_user" maps to PeerWaitingUser, and any other string, for
                // example "busy", maps to Connecting.
                return channel.awaitMessage(reqId, 30_000L) { state ->
                    NearbyManager.connectionState.value = StatusInfo(
                                key, if (state == "waiting_user") PeerStatus.PeerWaitingUser
                            else PeerStatus.Connecting
                    )
                }
    }
}
