/*
 * Picks a directory, not a file, and stages it as a one-element list; a cancelled pick stages
 * nothing.
 */
package obrenex.lightshare

import io.github.vinceglb.filekit.PlatformFile
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.pickers.PictureFilePicker

class SingleFilePicker {
    suspend fun pick() {
        val folder: PlatformFile? = PictureFilePicker.pickDirectory()
        if (folder != null) {
            FileStaging.stageFiles(listOf(folder.file), false)
        }
    }
}
