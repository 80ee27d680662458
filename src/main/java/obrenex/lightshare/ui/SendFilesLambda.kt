/*
 * Coroutine body that passes the list given at construction to UsbPipeline.sendFiles.
 */
package obrenex.lightshare.ui

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.usb.UsbPipeline
import java.io.File

private class SendFilesLambda(private val files: List<File>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UsbPipeline.sendFiles(files)
    }
}
