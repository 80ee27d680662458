/*
 * Rebuilds file metadata and a file map for the given index from a stored send record, using the
 * configured buffer chunk size. A null from ResumeStore is returned unchanged.
 */
package obrenex.lightshare.internet

import java.io.File
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.client.FilesMetaData
import obrenex.lightshare.resume.ResumeStore

internal class SendRecordLoader(
    private val record: ResumeStore.SendRecord,
    private val index: Int
) {
    suspend fun load(): Pair<FilesMetaData, Map<String, File>>? {
        return ResumeStore.buildFilesMetaData(
            record,
            ApiConfig.BufferConfig.chunkSize(),
            index
        )
    }
}
