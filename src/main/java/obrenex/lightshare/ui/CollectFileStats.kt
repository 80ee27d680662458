package obrenex.lightshare.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrenex.lightshare.client.FileMetaData
import obrenex.lightshare.client.FileType
import obrenex.lightshare.pickers.FileMetaDataBuilder
import java.io.File

suspend fun collectFileStats(
    files: Set<File>,
    fileCount: MutableLongState,
    folderCount: MutableLongState,
    size: MutableLongState,
): List<FileMetaData> {
    val metaData = withContext(Dispatchers.IO) { FileMetaDataBuilder.collectFiles(files.toMutableList()).component1().metaData }
    var totalFiles = 0L
    var totalFolders = 0L
    var totalSize = 0L
    // Picked entries set the counts, and entries that are not picked add only their size. Example:
    // a picked folder, a picked 5-byte file and an unpicked 20-byte entry give 1 file, 1 folder
    // and 25 bytes.
    metaData.forEach { data ->
        if (data.isPicked) {
            // Picked entries only add to the size when they are files
            when (data.type) {
                FileType.FILE -> {
                    totalFiles++
                    totalSize += data.fileSize
                }
                FileType.FOLDER -> totalFolders++
                else -> Unit
            }
        } else {
            totalSize += data.fileSize
        }
    }
    // States are set once after the loop, so readers never see partial totals, and only by a run not
    // cancelled while it read the files, so an older run never overwrites a newer one's totals.
    fileCount.longValue = totalFiles
    folderCount.longValue = totalFolders
    size.longValue = totalSize
    return metaData
}
