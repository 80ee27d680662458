/*
 * Resolves a USB app status as a suspend function. With no stored status it asks UsbStatus;
 * otherwise a running link overrides the stored value.
 */
package obrenex.lightshare.ui

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.usb.link.UsbStatus

internal class UsbStatusLambda(
    private val status: UsbStatus.AppStatus?
) : suspend (CoroutineScope) -> UsbStatus.AppStatus {
    override suspend operator fun invoke(scope: CoroutineScope): UsbStatus.AppStatus {
        return if (status == null) {
            UsbStatus.currentStatus()
        } else if (UsbStatus.isRunning()) {
            UsbStatus.AppStatus.Running
        } else {
            status
        }
    }
}
