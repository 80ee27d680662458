package obrenex.lightshare.internet

import kotlinx.coroutines.coroutineScope
import obrenex.lightshare.client.DeviceInfo

// The direct path's tunnel as the LAN send sees it: the sender reaches the receiver's LAN servers through loopback
// ports (LoopbackServers), the receiver relays each stream to them (ConnectLoop).
typealias TunnelLink = Tunnel
typealias LoopbackTunnel = LoopbackServers

/** The receiver's device info through the tunnel once its certificate is the accepting device's [peerId]. */
suspend fun TunnelLink.fetchDeviceInfo(peerId: String): DeviceInfo = DeviceInfoPoller(this, peerId).poll()
    ?: throw ChannelException(ChannelException.ListenState.CLOSED, "the tunnel to $peerId closed")

/** Relays the peer's streams to the LAN servers until the tunnel ends. */
suspend fun TunnelLink.serve() = coroutineScope { with(ConnectLoop(this@serve)) { loop() } }
