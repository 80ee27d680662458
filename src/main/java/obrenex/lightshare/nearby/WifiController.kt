package obrenex.lightshare.nearby

import obrenex.lightshare.nearby.ble.WinNearbyNative

/**
 * Wi-Fi state, profiles and connections through the lsnearby native helpers.
 * Every operation falls back to a default result when the native library is not loaded.
 */
object WifiController : WifiAdapter {
    /**
     * Reports only whether the native library loaded, not whether the radio is on.
     */
    override val isEnabled: Boolean get() = WinNearbyNative.ensureLoaded()

    override val state: WlanState? get() {
        if (!WinNearbyNative.ensureLoaded()) return null
        val s = WinNearbyNative.nativeWifiCurrent() ?: return null
        val parts = s.split('\t')
        // Expects four tab-separated fields: interface, connected flag, profile, SSID, e.g.
        // "wlan0\t1\tHome\tHome". Fewer fields or a blank interface name yields null.
        if (parts.size < 4 || parts[0].isBlank()) return null
        return WlanState(
            adapter = parts[0],
            connected = parts[1] == "1",
            profile = parts[2].takeIf { it.isNotBlank() },
            ssid = parts[3].takeIf { it.isNotBlank() },
        )
    }

    override val profileNames: List<String> get() {
        if (!WinNearbyNative.ensureLoaded()) return emptyList()
        // A null native result counts as no profiles; blank lines are dropped.
        return (WinNearbyNative.nativeWifiProfiles() ?: "")
            .lines()
            .filter { it.isNotBlank() }
    }

    /**
     * Returns the native status text, or a fixed message when the library is not loaded.
     */
    override fun addProfile(ssid: String, password: String): String =
        if (WinNearbyNative.ensureLoaded()) WinNearbyNative.nativeWifiConnect(ssid, password)
        else "lsnearby.dll not loaded"

    override fun connect(profileName: String): String =
        if (WinNearbyNative.ensureLoaded()) WinNearbyNative.nativeWifiConnectExisting(profileName)
        else "lsnearby.dll not loaded"

    override fun deleteProfile(profileName: String) {
        if (WinNearbyNative.ensureLoaded()) WinNearbyNative.nativeWifiDeleteProfile(profileName)
    }

    override fun disconnect() {
        if (WinNearbyNative.ensureLoaded()) WinNearbyNative.nativeWifiDisconnect()
    }

    /** Native radio state, or -1 when the native library is not loaded. */
    override val statusCode: Int get() =
        if (WinNearbyNative.ensureLoaded()) WinNearbyNative.nativeWifiRadioState() else -1


    /**
     * Short-circuits to false without calling native when the library is not loaded.
     */
    override fun setEnabled(enabled: Boolean): Boolean =
        WinNearbyNative.ensureLoaded() && WinNearbyNative.nativeWifiSetRadio(enabled)


    /**
     * Report whether [ssid] is currently visible.
     *
     * Returns true  - visible.
     *         false - not visible.
     *         null  - indeterminate (native library not loaded, call failed or unknown result).
     */
    override fun getProfileState(ssid: String): Boolean? {
        if (!WinNearbyNative.ensureLoaded()) return null
        // A thrown exception maps to -1, so it reports as indeterminate.
        val ssidVisible = runCatching { WinNearbyNative.nativeWifiSsidVisible(ssid) }.getOrDefault(-1)
        return when (ssidVisible) {
            1 -> true
            0 -> false
            else -> null
        }
    }

    override fun onStop() {
        if (!WinNearbyNative.ensureLoaded()) return
        // Failures of the scan are ignored.
        runCatching { WinNearbyNative.nativeWifiScan() }
    }
}
