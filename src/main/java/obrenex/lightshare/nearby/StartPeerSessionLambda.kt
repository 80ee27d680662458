/*
 * Prepares a hotspot and asks the peer over the link channel to join it. A hotspot already held in
 * the shared reference is reused; otherwise one is started and stored there, so later invocations
 * sharing that reference skip startup. Progress is published to NearbyManager's connection state,
 * and the result is whatever is awaited for up to 90 seconds under the request id.
 */
package obrenex.lightshare.nearby

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.withLock
import obrenex.lightshare.nearby.ConnectionResult.PeerStatus
import obrenex.lightshare.nearby.ConnectionResult.Reason
import obrenex.lightshare.nearby.ConnectionResult.StatusInfo
import obrenex.lightshare.nearby.ble.BleTransport

internal class StartPeerSessionLambda(
    private val hotspotRef: Ref.ObjectRef<HotspotManager.Hosted?>,
    private val peerId: String,
) : suspend (LinkContext, BleTransport) -> WireMessage? {
    override suspend fun invoke(channel: LinkContext, transport: BleTransport): WireMessage? {
        // Start our own hotspot if none is running yet.
                val host: HotspotManager.Hosted = hotspotRef.element ?: run {
                    NearbyManager.connectionState.value = StatusInfo(peerId, PeerStatus.StartingOwnHotspot)
                    // Startup runs under replyLock so it cannot overlap other holders of that
                    // mutex; a null result aborts with an OwnHotspot ReasonException.
                    val createdHost = NearbyManager.replyLock.withLock { NearbyManager.startHotspot() }
                            ?: throw NearbyManager.ReasonException(
                                    Reason.OwnHotspot,
                                    "could not start our hotspot"
                            )
                    // Storing the host lets callers that share hotspotRef reuse it.
                    hotspotRef.element = createdHost
                    createdHost
                }
                NearbyManager.connectionState.value = StatusInfo(peerId, PeerStatus.PeerJoining)
                val reqId = WireMessage.generateId()
                // The request carries the hotspot SSID, PSK and IP and this device's fingerprint,
                // with security fixed as WPA.
                channel.sendMessage(
                        WireMessage.JoinRequest(
                            rid = reqId,
                            from = NearbyManager.buildInfo(),
                            ssid = host.ssid,
                            psk = host.psk,
                            sec = "WPA",
                            ip = host.ip,
                            fp = NearbyManager.buildInfo().fingerprint
                        )
                )
                return channel.awaitMessage(reqId, 90_000L) { state ->
                    NearbyManager.connectionState.value = StatusInfo(
                                peerId, if (state == "waiting_user") PeerStatus.PeerWaitingUser
                            else PeerStatus.PeerJoining
                    )
                }
            }
}
