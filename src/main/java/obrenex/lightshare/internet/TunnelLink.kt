package obrenex.lightshare.internet

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.client.TransferClient

// The direct path's tunnel as the LAN send sees it: the sender reaches the receiver's LAN servers through loopback
// ports (LoopbackServers), the receiver relays each stream to them (ConnectLoop).
typealias TunnelLink = Tunnel
typealias LoopbackTunnel = LoopbackServers

/** The receiver's device info through the tunnel, asked again every half second while its servers start. */
suspend fun TunnelLink.fetchDeviceInfo(peerId: String): DeviceInfo {
    while (isOpen) {
        runCatching { withTimeoutOrNull(3_000) { TransferClient.fetchDeviceInfo(HttpClientProvider.getClient(), "127.0.0.1") } }
            .getOrNull()?.let { return it }
        delay(500)
    }
    throw ChannelException(ChannelException.ListenState.CLOSED, "the tunnel to $peerId closed")
}

/** Relays the peer's streams to the LAN servers until the tunnel ends. */
suspend fun TunnelLink.serve() = coroutineScope { with(ConnectLoop(this@serve)) { loop() } }
