/*
 * Hosts a WPA2 Wi-Fi access point by running NetworkManager's nmcli on the device that
 * NmcliWifiManager finds. publish calls stop first, adds a named ap-mode profile with shared IPv4,
 * then activates it, and removes the profile again if activation fails. Results are tab-separated
 * strings that begin with "ok" or "err". isActive and reset find the profile by its fixed name,
 * and reset clears one left over from an earlier run.
 */
package obrenex.lightshare.nearby

import obrenex.lightshare.utils.LogStore

/**
 * Publishes a Wi-Fi access point through NetworkManager's nmcli.
 */
class AccessPointManager(
    private val settings: NmcliWifiManager = NmcliWifiManager(),
    private val commands: CommandExecutor = CommandRunner,
) : WifiPublisher {
    override val isAvailable: Boolean
        get() {
            val device = settings.findWifiDevice() ?: return false
            val result = commands.run(listOf("nmcli", "-g", "WIFI-PROPERTIES.AP", "device", "show", device), 10)
            // nmcli -g prints only the field's value, so access point support counts only when the
            // command succeeds and prints exactly "yes".
            return result.exitCode == 0 && result.output.trim() == "yes"
        }

    override fun getLabel(): String {
        val version = commands.run(listOf("nmcli", "--version"), 5).output.trim().ifBlank { "nmcli not found" }
        val device = settings.findWifiDevice()
        // isAvailable looks the device up again and runs a second nmcli call.
        val available = if (device != null && isAvailable) "yes" else "no"
        return "$version; Wi-Fi device ${device ?: "none"}; access point mode $available"
    }

    override fun getDescription(): String = "NetworkManager access point"

    override fun publish(ssid: String?, passphrase: String?): String {
        if (ssid == null || passphrase == null) {
            return "err\tan access point needs a name and a passphrase here"
        }
        val device = settings.findWifiDevice() ?: return "err\tno Wi-Fi device"
        // Clearing any earlier profile first stops nmcli from adding a second profile under the
        // same name.
        stop()
        val added = commands.run(
            listOf(
                "nmcli",
                "connection",
                "add",
                "type",
                "wifi",
                "ifname",
                device,
                "con-name",
                CONNECTION_NAME,
                "connection.autoconnect",
                "no",
                "ssid",
                ssid,
                "802-11-wireless.mode",
                "ap",
                "802-11-wireless.band",
                "bg",
                "ipv4.method",
                "shared",
                "ipv4.addresses",
                "192.168.137.1/24",
                "ipv6.method",
                "disabled",
                "wifi-sec.key-mgmt",
                "wpa-psk",
                "wifi-sec.psk",
                passphrase,
                "wifi-sec.proto",
                "rsn",
                "wifi-sec.pairwise",
                "ccmp",
                "wifi-sec.group",
                "ccmp",
            ),
            15,
        )
        if (added.exitCode != 0) {
            // Tabs are replaced because the caller splits the result on tabs, and a tab in nmcli's
            // message would create extra fields.
            return "err\t" + added.output.trim().ifBlank { "nmcli connection add failed" }.replace('\t', ' ')
        }
        val up = commands.run(
            listOf("nmcli", "--wait", "20", "connection", "up", "id", CONNECTION_NAME, "ifname", device),
            30,
        )
        if (up.exitCode != 0) {
            // The profile was already added, so a failed activation still has to be deleted here.
            stop()
            return "err\t" + up.output.trim().ifBlank { "the access point did not start" }.replace('\t', ' ')
        }
        return "ok\t$ssid\t$passphrase"
    }

    override fun stop() {
        // Exit codes are ignored, so delete runs even when down fails because nothing is active.
        commands.run(listOf("nmcli", "connection", "down", "id", CONNECTION_NAME), 15)
        commands.run(listOf("nmcli", "connection", "delete", "id", CONNECTION_NAME), 15)
    }

    override val isActive: Boolean get() {
        // Every active connection is checked, not only those on the Wi-Fi device.
        return commands.run(listOf("nmcli", "-t", "-f", "NAME", "connection", "show", "--active"), 10).output.lineSequence().any {
            NmcliWifiManager.joinFields(it) == CONNECTION_NAME
        }
    }

    override fun reset() {
        // Lists all saved profiles, active or not, unlike isActive.
        if (commands.run(listOf("nmcli", "-t", "-f", "NAME", "connection", "show"), 10).output.lineSequence().any {
                NmcliWifiManager.joinFields(it) == CONNECTION_NAME
            }) {
            LogStore.log('D', "DEBUG", "Nearby: a previous run left its access point configured - removing it")
            stop()
        }
    }

    /**
     * publish, stop, isActive and reset all find the profile through this single name.
     */
    companion object {
        /** The NetworkManager connection that holds the access point. */
        private const val CONNECTION_NAME = "LightShare Nearby - (access point)"
    }
}
