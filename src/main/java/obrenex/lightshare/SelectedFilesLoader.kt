/*
 * Lets the user pick several files and stages them, but rejects the whole pick if any entry is not
 * a regular file.
 */
package obrenex.lightshare

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.notice_transfer_no_folder
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.pickers.PictureFilePicker
import java.io.File

class SelectedFilesLoader(private val apiClient: ToasterState) {

    suspend fun load() {
        val files: MutableSet<File>? =
            PictureFilePicker.pickMultipleFiles()?.collectFilePaths()
        if (files != null) {
            // One directory among the picks shows an error toast and stages nothing. A cancelled
            // picker returns null and skips everything.
            if (files.any { !it.isFile }) {
                apiClient.show(
                    resolveStringRes(Res.string.notice_transfer_no_folder),
                    type = ToastType.Error,
                )
                return
            }
            FileStaging.stageFiles(files, false)
        }
    }
}
