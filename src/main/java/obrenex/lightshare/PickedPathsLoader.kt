/*
 * Lets the user pick media files and stages their File objects; a cancelled pick (null) or an
 * empty pick stages nothing.
 */
package obrenex.lightshare

import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.pickers.PictureFilePicker
import java.io.File

class PickedPathsLoader {
    suspend fun load() {
        val paths: List<File>? =
            PictureFilePicker.pickMediaFiles()?.map { it.file }
        if (!paths.isNullOrEmpty()) {
            FileStaging.stageFiles(paths, false)
        }
    }
}
