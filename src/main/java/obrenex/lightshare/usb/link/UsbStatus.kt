package obrenex.lightshare.usb.link

import obrenex.lightshare.usb.apple.AppleMobileSupport

/** Whether this computer can reach an iPhone over the cable, as the USB screens ask it. */
object UsbStatus {
    typealias AppStatus = AppleMobileSupport.Status

    fun status(): AppStatus = AppleMobileSupport.detect(null)

    fun currentStatus(): AppStatus = status()

    fun isRunning(): Boolean = status() == AppStatus.Running

    fun isConnected(): Boolean = isRunning()
}
