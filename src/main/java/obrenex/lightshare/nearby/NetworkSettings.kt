package obrenex.lightshare.nearby

import obrenex.lightshare.InterfaceType
import obrenex.lightshare.IpInfo
import obrenex.lightshare.LocalAddressFinder
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

/** Reads the network interfaces and opens the operating system's settings. */
object NetworkSettings {
    /** The local interfaces that can be used for a link: USB links and recommended ones with a usable address. */
    fun usableInterfaces(): List<IpInfo> = LocalAddressFinder.collectAddresses().filter {
        // A USB link is kept even without a usable address; a null recommendation counts as
        // recommended.
        it.isUsbLink || (it.recommended != false && NearbyInfo.isUsableIp(it.ip))
    }

    fun hasUsableInterface(): Boolean = usableInterfaces().isNotEmpty()

    /**
     * The interface to offer first: the one named [last], otherwise a Wi-Fi
     * interface, otherwise an Ethernet one, recommended interfaces ahead.
     */
    fun pickInterface(last: String?): obrenex.lightshare.IpInfo? {
        // USB links are never offered. The sort is stable, so recommended interfaces come first
        // and the found order holds within each group.
        val interfaces = usableInterfaces().filterNot { it.isUsbLink }.sortedByDescending { it.recommended == true }
        // The named interface wins even when it is neither Wi-Fi nor Ethernet. Null when nothing
        // matches.
        return interfaces.find { last != null && it.name == last }
            ?: interfaces.find { it.kind == InterfaceType.Wifi }
            ?: interfaces.find { it.kind == InterfaceType.Ethernet }
    }

    /** Open the operating system's Wi-Fi settings. */
    fun openNetworkSettings() = openSettings(
        macUri = "x-apple.systempreferences:com.apple.preference.network",
        windowsUri = "ms-settings:network-wifi",
        linux = listOf(listOf("gnome-control-center", "wifi"), listOf("systemsettings", "kcm_wifi"), listOf("nm-connection-editor")),
    )

    /**
     * Open the operating system's Bluetooth settings; with [identifingWindows]
     * a Mac opens its Bluetooth privacy pane instead.
     */
    fun openBluetoothSettings(identifingWindows: Boolean) = openSettings(
        macUri = if (identifingWindows) "x-apple.systempreferences:com.apple.preference.security?Privacy_Bluetooth"
        else "x-apple.systempreferences:com.apple.preferences.Bluetooth",
        windowsUri = "ms-settings:bluetooth",
        linux = listOf(listOf("gnome-control-center", "bluetooth"), listOf("systemsettings", "kcm_bluetooth"), listOf("blueman-manager")),
    )

    private fun openSettings(macUri: String, windowsUri: String, linux: List<List<String>>) {
        val commands = when {
            OperatingSystem.isMac() -> listOf(listOf("open", macUri))
            OperatingSystem.isWindows() -> listOf(listOf("cmd", "/c", "start", "", windowsUri))
            else -> linux
        }
        // Commands are tried in order until one starts. Only the launch is checked, not its exit
        // status, and a failure is only logged.
        for (command in commands) {
            try {
                ProcessBuilder(command).start()
                return
            } catch (e: Exception) {
                Logger.error("Could not open settings (${command.joinToString(" ")}): ${e.message}")
            }
        }
    }
}
