package obrenex.lightshare.integration

/**
 * The LAN and USB transfer directions that transfer feedback follows. [isClipboard] marks the
 * sending directions (their wording), [isTunnelled] the USB ones.
 */
enum class IntegrationConstants(val notificationTag: String, val isClipboard: Boolean, val isTunnelled: Boolean) {
    NetworkSend("lan-send", true, false),
    NetworkReceive("lan-receive", false, false),
    UsbSend("usb-send", true, true),
    UsbReceive("usb-receive", false, true);

    companion object {
        fun endpoints(): List<IntegrationConstants> = entries
    }
}
