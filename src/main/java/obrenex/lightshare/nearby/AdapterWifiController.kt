/*
 * Lets the nearby code read and steer Wi-Fi through a WifiAdapter and join a peer's network.
 * AdapterWifiController turns the adapter's state into a WifiSnapshot, and to reach a peer it
 * records that snapshot on the peer, powers the radio on when it is off, and connects to the first
 * stored profile whose name matches the peer. MacWifi is the macOS adapter: every property read
 * and action runs networksetup again, finding the Wi-Fi device each time, and actions return null
 * on success or a message.
 */
package obrenex.lightshare.nearby

/** [PeerWifiController] over a platform [WifiAdapter]. */
class AdapterWifiController(private val wifi: WifiAdapter = WifiController) : PeerWifiController {
    /**
     * With no adapter state the device is blank; any status other than 0, MacWifi's unknown -1
     * included, counts as on.
     */
    override fun snapshot(): WifiSnapshot {
        val state = wifi.state
        val device = state?.adapter.orEmpty()
        return WifiSnapshot(device, device, wifi.statusCode != 0, state?.connected == true, state?.ssid, adapterIpv4(device), state?.profile)
    }

    /** Switches the radio on and joins the stored profile the peer answers to; null once joined. */
    override suspend fun apply(peer: DiscoveredPeer): Any? {
        // The snapshot is taken before the radio is touched, so the peer keeps the state as it
        // was.
        peer.owner = snapshot()
        if (wifi.statusCode == 0) wifi.setEnabled(true)
        // A non-null return is a failure message, matching the adapter's own convention; connect
        // returns null once joined.
        val profile = wifi.profileNames.firstOrNull { peer.matchesAlias(it) } ?: return "no stored network for ${peer.name}"
        return wifi.connect(profile)
    }
}

/** Names a peer answers to match without regard to case or a `.local` suffix. */
object Matcher {
    /**
     * Only one trailing .local is removed from each side: Desk.local and desk match.
     */
    fun matches(a: String, b: String): Boolean = a.removeSuffix(".local").equals(b.removeSuffix(".local"), ignoreCase = true)
}

/** macOS Wi-Fi through `networksetup`; failing operations return its message, null means success. */
class MacWifi(private val runner: CommandExecutor = CommandRunner) : WifiAdapter {
    /**
     * For a listing with a line ending in "Hardware Port: Wi-Fi" followed by "Device: en0", this
     * gives en0; it is null when no Wi-Fi port is listed.
     */
    private val device: String?
        get() = runner.run(listOf("networksetup", "-listallhardwareports"), 10).output.lines()
            .dropWhile { !it.endsWith(": Wi-Fi") }.getOrNull(1)?.substringAfter("Device: ")?.trim()

    /**
     * True when Wi-Fi hardware exists, whatever its power state.
     */
    override val isEnabled: Boolean get() = device != null

    override val state: WlanState?
        get() {
            val port = device ?: return null
            val current = runner.run(listOf("networksetup", "-getairportnetwork", port), 10).output
            // Connected means an SSID was reported, and the SSID also serves as the profile name.
            val ssid = current.substringAfter("Current Wi-Fi Network: ", "").trim().ifBlank { null }
            return WlanState(port, ssid != null, ssid, ssid)
        }

    override val statusCode: Int
        get() {
            val port = device ?: return -1
            val power = runner.run(listOf("networksetup", "-getairportpower", port), 10).output.trim()
            // 1 for on, 0 for off, -1 when there is no device or the output ends in neither.
            return if (power.endsWith("On")) 1 else if (power.endsWith("Off")) 0 else -1
        }

    override fun addProfile(xml: String, profileName: String): String? = "WLAN profile XML is Windows-only"

    /**
     * Joins straight away with the SSID, adding the password only when one is given.
     */
    override fun addNetwork(profileName: String, ssid: String, password: String?, security: String): String? =
        join(listOfNotNull(ssid, password))

    override fun connect(profileName: String): String? = join(listOf(profileName))

    private fun join(args: List<String>): String? {
        val port = device ?: return "No Wi-Fi device"
        // Joining gets 45 seconds, where other commands get 10; any output, even with exit code 0,
        // is returned as the failure message.
        val result = runner.run(listOf("networksetup", "-setairportnetwork", port) + args, 45)
        // networksetup exits 0 even when the join fails, and then says why.
        return if (result.exitCode == 0 && result.output.isBlank()) null else result.output.trim().ifBlank { "networksetup failed" }
    }

    override fun deleteProfile(profileName: String) {
        device?.let { runner.run(listOf("networksetup", "-removepreferredwirelessnetwork", it, profileName), 10) }
    }

    /**
     * Turns the radio off and on again, ignoring both results.
     */
    override fun disconnect() {
        setEnabled(false)
        setEnabled(true)
    }

    /**
     * False when no Wi-Fi device is found or networksetup exits with a non-zero code.
     */
    override fun setEnabled(on: Boolean): Boolean {
        val port = device ?: return false
        return runner.run(listOf("networksetup", "-setairportpower", port, if (on) "on" else "off"), 10).exitCode == 0
    }
}
