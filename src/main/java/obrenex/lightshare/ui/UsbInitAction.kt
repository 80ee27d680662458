/*
 * A suspend action that starts the USB link monitor and ignores its scope.
 */
package obrenex.lightshare.ui

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.usb.UsbLinkMonitor

private class UsbInitAction : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    UsbLinkMonitor.start()
  }
}
