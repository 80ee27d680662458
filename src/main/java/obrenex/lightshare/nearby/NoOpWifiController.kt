/*
 * Serves as the Wi-Fi controller for platforms without join support: it reports that joining is
 * unsupported, and every join fails with code "unsupported".
 */
package obrenex.lightshare.nearby

object NoOpWifiController : NearbyWifi {
    override fun isSupported() = false

    override suspend fun joinNetwork(
        ssid: String,
        secret: String,
        security: String,
        expectedHostIp: String?
    ): NearbyWifi.JoinResult {
        return NearbyWifi.JoinResult.Failed("unsupported", "Joining Wi-Fi is not supported on this platform")
    }
}
