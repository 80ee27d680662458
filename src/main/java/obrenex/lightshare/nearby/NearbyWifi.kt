package obrenex.lightshare.nearby

import obrenex.lightshare.utils.OperatingSystem

interface NearbyWifi {
    fun isSupported(): Boolean
    suspend fun joinNetwork(ssid: String, secret: String, security: String, expectedHostIp: String?): JoinResult

    /** Leave the network joined for [ssid]. */
    fun leave(ssid: String) {}
    /**
     * Status updates are ignored unless an implementation overrides this.
     */
    fun onStatus(status: String) {
    }

    sealed interface JoinResult {
        data class Joined(
            val ip: String,
            val networkName: String
        ) : JoinResult

        data class Failed(
            val code: String,
            val msg: String
        ) : JoinResult
    }

    companion object {
        /**
         * Picks the Wi-Fi controller by OS. Any other platform
         * gets a controller whose joins always fail.
         */
        fun create(): NearbyWifi =
            when {
                OperatingSystem.isMac() -> WifiNearbyJoiner(MacWifi())
                OperatingSystem.isWindows() -> WifiNearbyJoiner()
                OperatingSystem.isLinux() -> WifiNearbyJoiner(NmcliWifiManager())
                else -> NoOpWifiController
            }
    }
}
