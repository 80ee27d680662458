/*
 * Clears shared flags by connection type: any non-network type clears sending and open peer ports,
 * USB also clears usb mode, and network stops the USB pipeline.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.usb.UsbPipeline

internal suspend fun CoroutineScope.networkStateReset() {
    if (AppState.Settings.connectionType != AppState.ConnectionType.Network) {
        AppState.sending.value = false
        AppState.Settings.peerPortsOpen = false
    }
    if (AppState.Settings.connectionType == AppState.ConnectionType.Usb) {
        AppState.Settings.usbMode = false
    }
    if (AppState.Settings.connectionType == AppState.ConnectionType.Network) {
        UsbPipeline.stop()
    }
}
