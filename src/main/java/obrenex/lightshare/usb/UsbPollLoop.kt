package obrenex.lightshare.usb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import obrenex.lightshare.usb2.AccessoryConnector
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.Logger
import kotlin.time.Duration.Companion.seconds

/**
 * Keeps retrying [UsbPipeline.connect] while USB mode is on and the link is
 * not already up, and releases the USB device once USB mode is switched off.
 */
internal class UsbPollLoop() {
    /**
     * Exits only when the coroutine is cancelled or when USB mode is found off under the lock
     * below.
     */
    suspend fun CoroutineScope.run() {

        while (isActive) {
            while (isActive && UsbPipeline.isUsbMode()) {
                if (!UsbPipeline.connected.value)
                    // Failures are swallowed so polling keeps retrying; connectLoop runs only
                    // while not connected.
                    runCatching { UsbPipeline.connect() }
                        .onFailure { e ->
                            val message = "${e::class.qualifiedName}: ${e.message}"
                            // Only log an error when it differs from the last one reported
                            if (message != UsbPipeline.statusMessage) {
                                UsbPipeline.statusMessage = message
                                Logger.instance.error("USB poll loop error", e)
                            }
                        }
                // Skipping the wait once USB mode is off lets the device be released without a
                // 2-second lag.
                if (UsbPipeline.isUsbMode()) delay(2.seconds)
            }
            // Reset errors are ignored so logging and the stop check below still run.
            withContext(Dispatchers.IO) { runCatching { AccessoryConnector.resetConnection() } }
            LogStore.instance.append(
                'D', "DEBUG", "USB: stopped - released the USB device"
            )

            // Re-check under the lock: if USB mode was turned back on meanwhile, polling resumes
            // instead of stopping.
            synchronized(UsbPipeline) {
                if (!UsbPipeline.isUsbMode()) {
                    UsbPipeline.markStopped()
                    return
                }
            }
        }
    }
}
