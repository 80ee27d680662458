/*
 * Starts the USB pipeline by delegating directly to UsbPipeline.start.
 */
package obrenex.lightshare

import obrenex.lightshare.usb.UsbPipeline

internal fun usbStartupTask() {
    UsbPipeline.start()
}
