/*
 * Suspending wrapper that hands a file list to the USB pipeline.
 */
package obrenex.lightshare.ui

import java.io.File
import obrenex.lightshare.usb.UsbPipeline

internal suspend fun sendFilesCoroutine(files: List<File>) {
    UsbPipeline.sendFiles(files)
}
