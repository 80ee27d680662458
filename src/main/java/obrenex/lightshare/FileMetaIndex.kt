/*
 * Indexes a metadata list by uid for key lookups and counts how many indexed entries are files,
 * alongside a validity flag checked by ClipboardText.
 */
package obrenex.lightshare

import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.client.FileMetaData
import obrenex.lightshare.client.FileType

class FileMetaIndex(
    private val metaData: List<FileMetaData>,
) {
    private val metaByKey: HashMap<String, FileMetaData> = hashMapOf()
    val isValid: Boolean = ClipboardText.isClipboardFileMetaList(metaData)
    val count: Int

    init {
        metaData.forEach {
            // A repeated uid overwrites the earlier entry, so duplicates are counted once.
            metaByKey[it.uid] = it
        }
        // Files only, as the consent card counts them: folder entries are not files.
        count = metaByKey.values.count { it.type == FileType.FILE }
    }

    fun findByKey(key: String?): FileMetaData? {
        // Null, empty or whitespace-only keys return null without touching the map.
        if (key.isNullOrBlank()) {
            return null
        }
        return metaByKey[key]
    }
}
