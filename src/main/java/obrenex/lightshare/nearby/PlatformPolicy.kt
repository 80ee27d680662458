/*
 * Only iOS and unknown platforms can require Wi-Fi: iOS does unless it is a cross-platform server,
 * unknown ones unless acting as server.
 */
package obrenex.lightshare.nearby

object PlatformPolicy {
    fun isWifiRequired(
        platform: String,
        isServer: Boolean,
        crossPlatform: Boolean,
    ): Boolean =
        when (platform) {
            "Android" -> false
            "Ios" -> !crossPlatform || !isServer
            "Macos", "Linux" -> false
            "Windows" -> false
            else -> !isServer
        }
}
