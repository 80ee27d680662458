/*
 * Saves the dropped text found at the path, then on the main dispatcher stages the saved result
 * and calls incrementSecond when at least one file was staged.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrenex.lightshare.clipboard.ClipboardPaste
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.integration.IntegrationState

internal suspend fun CoroutineScope.fileLoadTask(path: String) {
    // A null save result ends the task with nothing staged.
    val saved = ClipboardPaste.saveDroppedText(path) ?: return
    withContext(Dispatchers.Main) {
        if (FileStaging.stageFiles(listOf(saved), false) > 0) {
            IntegrationState.incrementSecond()
        }
    }
}
