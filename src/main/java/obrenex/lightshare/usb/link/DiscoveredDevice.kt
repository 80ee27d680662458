/*
 * Holds one attached device's numeric id, optional udid and optional connection type.
 */
package obrenex.lightshare.usb.link

data class DiscoveredDevice(
    val deviceId: Int,
    val udid: String?,
    val connectionType: String?
) {
    override fun toString(): String =
        "UsbMuxdDevice(deviceId=$deviceId, udid=$udid, connectionType=$connectionType)"
}
