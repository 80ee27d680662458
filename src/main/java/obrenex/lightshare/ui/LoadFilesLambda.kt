/*
 * Coroutine body that reads files from the clipboard and stages them with false.
 */
package obrenex.lightshare.ui

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.clipboard.ClipboardPaste
import obrenex.lightshare.integration.FileStaging

// Stages the pasted files, if any were found.
private class LoadFilesLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty paste stops the chain, so stageFiles never receives an empty list.
        ClipboardPaste.pasteFromClipboard()
            ?.takeIf { files -> files.isNotEmpty() }
            ?.let { files -> FileStaging.stageFiles(files, false) }
    }
}
