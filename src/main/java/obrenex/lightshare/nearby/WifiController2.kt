package obrenex.lightshare.nearby

import obrenex.lightshare.utils.OperatingSystem

interface WifiController2 {
    /** Power state and current network of the Wi-Fi interface. */
    fun snapshot(): WifiSnapshot

    /** Bring Wi-Fi up and join the peer's network. */
    suspend fun apply(peer: DiscoveredPeer): Any?

    companion object {
        // Returns null instead of a no-op on unrecognised platforms, so callers must handle its
        // absence. Only Linux passes DefaultNmcli.
        fun create(): WifiController2? =
            when {
                OperatingSystem.isMac() -> ConnectionState2()
                OperatingSystem.isWindows() -> FileSizeException()
                OperatingSystem.isLinux() -> FileSizeException(DefaultNmcli())
                else -> null
            }
    }
}
