package obrenex.lightshare.nearby

import obrenex.lightshare.utils.OperatingSystem

interface PeerWifiController {
    /** Power state and current network of the Wi-Fi interface. */
    fun snapshot(): WifiSnapshot

    /** Bring Wi-Fi up and join the peer's network. */
    suspend fun apply(peer: DiscoveredPeer): Any?

    companion object {
        // Returns null instead of a no-op on unrecognised platforms, so callers must handle its
        // absence. Each wraps the platform's WifiAdapter.
        fun create(): PeerWifiController? =
            when {
                OperatingSystem.isMac() -> AdapterWifiController(MacWifi())
                OperatingSystem.isWindows() -> AdapterWifiController()
                OperatingSystem.isLinux() -> AdapterWifiController(NmcliWifiManager())
                else -> null
            }
    }
}
