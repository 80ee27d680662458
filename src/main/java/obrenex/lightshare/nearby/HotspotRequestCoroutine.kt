/*
 * Runs one attempt at asking a peer to start its hotspot: stores the transport address in the
 * caller's ref, sends a handshake request, then waits for the reply matched by request id, mapping
 * progress updates onto the shared connection state.
 */
package obrenex.lightshare.nearby

import kotlin.jvm.internal.Ref
import obrenex.lightshare.nearby.ble.BleTransport
import obrenex.lightshare.utils.LogStore

/**
 * One hotspot request attempt: records the transport's address, sends the request and waits for
 * the reply while reporting the peer's progress.
 */
internal suspend fun hotspotRequest(
    messenger: BleMessenger,
    transport: BleTransport,
    address: Ref.ObjectRef<String?>,
    attempt: Ref.IntRef,
    peerId: String,
    requestId: String,
    asSender: Boolean,
): WireMessage? {
    address.element = transport.address
    // Only attempt 1 sets AskingHotspot, so retries sharing this IntRef keep the last progress
    // status shown.
    if (attempt.element == 1) {
        NearbyManager.connectionState.value =
            ConnectionResult.StatusInfo(peerId, ConnectionResult.PeerStatus.AskingHotspot)
    }
    LogStore.append(
        'D', "DEBUG", "Nearby: hs_req $requestId to $peerId on ${address.element} (attempt ${attempt.element})"
    )
    messenger.sendMessage(
        WireMessage.HandshakeRequest(requestId, NearbyManager.buildInfo(), asSender)
    )
    return messenger.awaitMessage(requestId, 30000L, 12000L) { status ->
        LogStore.append('D', "DEBUG", "Nearby: hs_req $requestId progress from $peerId: $status")
        // Every progress status except waiting_user maps to PeerStartingHotspot.
        NearbyManager.connectionState.value =
            ConnectionResult.StatusInfo(
                peerId,
                if (status == "waiting_user") ConnectionResult.PeerStatus.PeerWaitingUser
                else ConnectionResult.PeerStatus.PeerStartingHotspot,
            )
    }
}
