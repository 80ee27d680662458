package obrenex.lightshare.nearby

/** Abstraction over the Wi-Fi adapter. */
interface WifiAdapter {
    /**
     * May be null; callers must handle that case.
     */
    val state: WlanState?
    val profileNames: List<String> get() = emptyList()
    /** Import an already-built `WLANProfile` XML document. */
    fun addProfile(xml: String, profileName: String): String?
    /** Build a profile for [ssid], add it and join it; returns an error message when that fails. */
    fun addNetwork(profileName: String, ssid: String, password: String?, security: String): String? =
            when (val xml = WlanProfiles.buildProfileXml(profileName, ssid, password, security)) {
                // Reported as a message, not thrown, and addProfile is not called.
                null -> "Unsupported Wi-Fi security '$security'"
                else -> addProfile(xml, profileName)
            }
    /** Ask the adapter to join the saved profile [profileName]. */
    fun connect(profileName: String): String?
    fun deleteProfile(profileName: String)
    fun disconnect()
    /** Radio state: 1 on, 0 off, -1 unknown. */
    val statusCode: Int
    /** `true` when the network [profileName] is visible in the last scan, `false` when it is not, `null` when we cannot tell. */
    fun getProfileState(profileName: String): Boolean? = null

    /** Whether a Wi-Fi adapter is present to use (found, or its native support loaded); its radio may be off. */
    val isEnabled: Boolean

    /** Turn the radio on or off; returns `false` when the change was refused. */
    fun setEnabled(on: Boolean): Boolean

    /** Ask the adapter for a fresh scan of the networks around. Does nothing by default. */
    fun onStop() {}
}
