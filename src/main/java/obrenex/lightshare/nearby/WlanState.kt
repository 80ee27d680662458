package obrenex.lightshare.nearby

/** Coarse summary of the Wi-Fi adapter's state. */
data class WlanState(val adapter: String, val connected: Boolean, val profile: String?, val ssid: String?) {
    /**
     * Empty, so extensions can be declared on WlanState.Companion.
     */
    companion object
}
