package obrenex.lightshare.nearby

// Publishes a Wi-Fi network with a given SSID and PSK.
interface WifiPublisher {
    // Whether the publisher can currently be used.
    val isAvailable: Boolean
    fun getLabel(): String = ""
    /**
     * Implementations inherit this description unless they override it.
     */
    fun getDescription(): String = "Wi-Fi Direct publisher"

    // Whether this publisher requires a password. Defaults to false.
    val needsPassword: Boolean get() = false

    // Whether the publisher is currently active.
    val isActive: Boolean

    // Relative rank of this publisher. Defaults to 0.
    fun getRank(ssid: String): Int {
        // All publishers rank equally unless overridden; the default does not use ssid.
        return 0
    }

    // Bring the publisher up with the given SSID and PSK. Returns a
    // credential string, or null.
    fun publish(
        ssid: String?,
        psk: String?
    ): String?

    // Bring the publisher up with the given SSID, PSK and security type.
    // Returns a credential string, or null; the default returns null.
    fun publishSecured(
        ssid: String,
        psk: String,
        security: String
    ): String? = null

    // Stop the publisher.
    fun stop()

    // Reset the publisher's state. Default does nothing.
    fun reset() {}

    // Receives an event. Default does nothing.
    fun onEvent(e: TetherConfig?) {}

    // Whether the publisher has work outstanding. Defaults to false.
    fun isBusy(): Boolean = false
}
