/*
 * Stages clipboard-pasted files with the flag false; a null or empty paste skips staging.
 */
package obrenex.lightshare

import obrenex.lightshare.clipboard.ClipboardPaste
import obrenex.lightshare.integration.FileStaging

internal suspend fun applyDeviceListTask() {
    val files = ClipboardPaste.pasteFromClipboard()
    if (!files.isNullOrEmpty()) {
        FileStaging.stageFiles(files, false)
    }
}
