package obrenex.lightshare.nearby.p2p

/** A peer-to-peer Wi-Fi tunnel (macOS) to a peer's service; the LAN ports come through loopback. */
class P2pConnection(private val service: String, private val targetFp: String) {
    /** The native tunnel state, in this order. */
    enum class State { Idle, Connecting, Connected, Refused }

    fun start(): Boolean {
        if (!MacP2PNative.ensureLoaded() || !MacP2PNative.nativeTunnelStart(service, targetFp)) return false
        PortMapper.setPortMappings(PortMapper.getPorts().associateWith { MacP2PNative.nativeTunnelLocalPort(it) })
        return true
    }

    fun state(): State = State.entries.getOrElse(MacP2PNative.nativeTunnelState()) { State.Idle }

    fun stop() {
        MacP2PNative.nativeTunnelStop()
        PortMapper.clearPortMappings()
    }
}
