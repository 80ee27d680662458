package obrenex.lightshare.usb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import obrenex.lightshare.usb.link.LinkProbe
import obrenex.lightshare.utils.LogStore

/**
 * Checks once a second that the [port] is still present and drops the link
 * once it is gone.
 */
internal class MonitorCableLink(private val port: LinkProbe.LinkTarget) {
    suspend fun CoroutineScope.run() {

        while (isActive) {
            // Waiting first means the first check comes one second after start.
            delay(1_000)
            if (!LinkProbe.isInterfaceUp(port.interfaceName)) {
                LogStore.instance.append('D', "DEBUG", "USB: ${port.address} is gone - the cable was pulled, dropping the link")
                UsbPipeline.teardown()
                // Stop after one teardown; this monitor does not restart itself.
                break
            }
        }
    }
}
