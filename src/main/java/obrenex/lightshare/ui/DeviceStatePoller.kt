/*
 * Publishes true while Windows reports the app status as NotInstalled or
 * ItunesWithoutDeviceSupport, then waits for a USB connection. It publishes false once that
 * connection appears.
 */
package obrenex.lightshare.ui

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import obrenex.lightshare.usb.link.UsbStatus
import obrenex.lightshare.utils.OperatingSystem

private class DeviceStatePoller : suspend (ProduceStateScope<Boolean>) -> Unit {
  override suspend fun invoke(scope: ProduceStateScope<Boolean>) {
    // Both USB calls run on the IO dispatcher, off the caller's thread.
    if (OperatingSystem.isWindows() && withContext(Dispatchers.IO) {
        setOf(
          UsbStatus.AppStatus.NotInstalled,
          UsbStatus.AppStatus.ItunesWithoutDeviceSupport,
        ).contains(UsbStatus.status())
      }
    ) {
      scope.value = true
      // Re-check every 3 seconds until the USB check succeeds
      do {
        delay(3000L)
      } while (!withContext(Dispatchers.IO) {
          UsbStatus.isConnected()
        })
    }
    // Other systems or statuses reach this directly, so the state ends false.
    scope.value = false
  }
}
