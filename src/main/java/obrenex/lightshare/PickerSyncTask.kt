/*
 * Lets the user pick several files and stages their collected paths on the caller's dispatcher,
 * then calls incrementSecond on the main dispatcher when at least one path was staged.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.integration.IntegrationState
import obrenex.lightshare.pickers.PictureFilePicker

internal suspend fun CoroutineScope.pickerSyncTask() {
    // A null result at either step ends the task.
    PictureFilePicker.pickMultipleFiles()?.collectFilePaths()?.let { paths ->
        if (paths.isNotEmpty() && FileStaging.stageFiles(paths, false) > 0) {
            withContext(Dispatchers.Main) {
                IntegrationState.incrementSecond()
            }
        }
    }
}
