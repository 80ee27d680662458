/*
 * Builds a PickedSummary for the chosen files by collecting their metadata, counting and summing
 * only regular-file entries, and parsing a single stageable file as clipboard text; any throw
 * along the way yields null.
 */
package obrenex.lightshare.ui.internet

import java.io.File
import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.client.FileType
import obrenex.lightshare.integration.FileStaging
import obrenex.lightshare.pickers.FileMetaDataBuilder

class PickedSummaryLambda(
    private val files: List<File>
) : suspend (CoroutineScope) -> PickedSummary? {
    override suspend fun invoke(scope: CoroutineScope): PickedSummary? = try {
        val nodes = FileMetaDataBuilder.collectFiles(files).first.metaData
        // Folder entries are dropped so the count and byte total cover files only.
        val regularFiles = nodes.filter { it.type == FileType.FILE }
        val singleFolder = files.singleOrNull()?.takeIf { it.isDirectory }
        val text = FileStaging.pickSingleStageable(files)?.let {
            ClipboardText.parseContent(ClipboardText.decodeUtf8WithoutBom(it.readBytes()))
        }
        PickedSummary(
            fileCount = regularFiles.size,
            totalBytes = regularFiles.sumOf { it.fileSize },
            firstName = singleFolder?.name ?: regularFiles.firstOrNull()?.fileName,
            firstIsFolder = singleFolder != null,
            clipboard = text,
        )
    } catch (_: Throwable) {
        null
    }
}
