/*
 * Bundles timeouts, the Windows TCP port, the Unix socket path and a USB-over-network preference
 * for reaching usbmuxd.
 */
package obrenex.lightshare.usb.link

/**
 * The default socket path is read from the property and environment each time an instance is built
 * without an explicit path.
 */
data class DiscoveryConfig(
    val deviceDiscoveryTimeoutMs: Long = 5000L,

    val responseTimeoutMs: Long = 3000L,

    val windowsTcpPort: Int = 27015,

    // The lightshare.usbmuxd.socket property, else LIGHTSHARE_USBMUXD_SOCKET, else the system socket.
    val unixSocketPath: String = System.getProperty("lightshare.usbmuxd.socket")
        ?: System.getenv("LIGHTSHARE_USBMUXD_SOCKET") ?: "/var/run/usbmuxd",

    val preferUsbOverNetwork: Boolean = true
) {
    override fun toString(): String =
        "UsbMuxdConfig(deviceDiscoveryTimeoutMs=$deviceDiscoveryTimeoutMs, responseTimeoutMs=$responseTimeoutMs, " +
                "windowsTcpPort=$windowsTcpPort, unixSocketPath=$unixSocketPath, preferUsbOverNetwork=$preferUsbOverNetwork)"
}
