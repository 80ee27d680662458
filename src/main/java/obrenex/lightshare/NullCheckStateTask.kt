/*
 * Clears the connected flag when the Ready link is null and otherwise leaves it unchanged.
 */
package obrenex.lightshare

import androidx.compose.runtime.MutableState
import obrenex.lightshare.usb.UsbLinkMonitor

private fun nullCheckStateTask(link: UsbLinkMonitor.LinkState2.Ready?, connected: MutableState<Boolean>) {
    if (link == null) {
        clearFlag(connected)
    }
}
