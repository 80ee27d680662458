package obrenex.lightshare.pickers

import java.io.File
import kotlin.math.ceil
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.client.FileMetaData
import obrenex.lightshare.client.FileType
import obrenex.lightshare.client.FilesMetaData
import obrenex.lightshare.client.MediaType
import obrenex.lightshare.utils.Logger

object FileMetaDataBuilder {
/**
 * Turns picked local paths (files and/or folders) into the [FilesMetaData] manifest plus a
 * `uid -> File` map.
 *
 * Folder rule: a picked folder is emitted as a `FOLDER` entry first (so the receiver recreates
 * the directory even if it ends up empty), followed by its contents expanded recursively. Files
 * nested under a picked folder are **not** marked picked.
 *
 * Name collisions (same relative path from two picks) get a `(n)` suffix before the
 * extension so both entries survive: `clip.m4a`, `clip (1).m4a`.
 */
fun collectFiles(paths: List<File>): Pair<FilesMetaData, Map<String, File>> =
    buildMetadata(paths, ApiConfig.BufferConfig.chunkSize())

/** Variant where the caller supplies the chunk size used to count each file's chunks. */
fun buildMetadata(paths: List<File>, chunkSize: Int): Pair<FilesMetaData, Map<String, File>> {
    val entries = mutableListOf<FileMetaData>()
    val uidToFile = mutableMapOf<String, File>()
    val seenPathCounts = mutableMapOf<String, Int>()

    for (path in paths) {
        // Each pick is made relative to its own parent, so its relative path starts with the
        // picked item's name. A root path with no parent keeps its full path.
        walkPath(path, path.parentFile, entries, uidToFile, chunkSize, seenPathCounts, isPicked = true)
    }

    return FilesMetaData(chunkSize, entries) to uidToFile
}

private fun walkPath(
    target: File,
    relativeTo: File?,
    entries: MutableList<FileMetaData>,
    uidToFile: MutableMap<String, File>,
    chunkSize: Int,
    seenPathCounts: MutableMap<String, Int>,
    isPicked: Boolean
) {
    if (!target.exists()) return

    if (target.isFile) {
        val meta = describeFile(target, relativeTo, chunkSize, isPicked, seenPathCounts) ?: return
        entries.add(meta)
        uidToFile[meta.uid] = target
        return
    }

    if (target.isDirectory) {
        entries.add(describeFolder(target, relativeTo, isPicked))
        // Empty folders are fine (just a FOLDER entry); a null listing is skipped and vanished
        // children are skipped by the exists() check, so neither aborts the rest of the snapshot.
        target.listFiles()?.forEach { walkPath(it, relativeTo, entries, uidToFile, chunkSize, seenPathCounts, isPicked = false) }
        return
    }
}

private fun describeFile(
    file: File,
    relativeTo: File?,
    chunkSize: Int,
    isPicked: Boolean,
    seenPathCounts: MutableMap<String, Int>
): FileMetaData? {
    // The file can vanish or lose read access after the exists() check. Null makes the caller skip
    // it, so it gets no manifest entry and no uid mapping.
    if (!file.isFile || !file.canRead()) {
        Logger.e("Skipping vanished or unreadable file at metadata build")
        return null
    }
    // Separators are normalised to "/" so the parent/name split and collision keys work on every
    // platform.
    val relPath = (relativeTo?.let { file.relativeTo(it) } ?: file).path.replace(File.separator, "/")
    val size = file.length()
    val rawName = file.name ?: "Unknown"
    val extension = rawName.substringAfterLast('.', "")
    // With no dot the whole name is the base. `a.tar.gz` splits into base `a.tar` and extension
    // `gz`.
    val base = rawName.substringBeforeLast('.')
    val parent = if (relPath.contains("/")) relPath.substringBeforeLast('/') else ""
    // Collision keys are parent plus name, so identical names in different folders never clash.
    // Folders are not recorded here.
    var count = seenPathCounts[joinPath(parent, rawName)] ?: 0
    var name = rawName
    // Probes upward until a free name is found. A third `clip.m4a` tries `clip (1).m4a`, then
    // takes `clip (2).m4a`.
    while (seenPathCounts.containsKey(joinPath(parent, name))) {
        count++
        name = if (extension.isNotEmpty()) "$base ($count).$extension" else "$base ($count)"
    }
    // The count is stored under the chosen name, so the chosen name is itself reserved against
    // later picks.
    seenPathCounts[joinPath(parent, name)] = count
    val finalRelPath = if (parent.isEmpty()) name else "$parent/$name"
    val mediaType = categorizeByExtension(file)
    return FileMetaData(name, finalRelPath, FileType.FILE, size, chunkCount(size, chunkSize), isPicked, mediaType)
}

/**
 * Best-effort [MediaType] from the extension. Unknown or missing extensions land as [MediaType.Unknown].
 */
private fun categorizeByExtension(file: File): MediaType {
    // Lowercased so `PHOTO.JPG` matches `jpg`.
    val ext = file.extension.lowercase()
    return when (ext) {
        "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif" -> MediaType.Image
        "mp4", "mov", "mkv", "webm", "avi", "m4v", "wmv", "flv", "3gp" -> MediaType.Video
        "pdf" -> MediaType.Pdf
        "doc", "docx", "odt", "rtf", "txt", "xls", "xlsx", "ppt", "pptx" -> MediaType.Doc
        else -> MediaType.Unknown
    }
}

private fun describeFolder(
    dir: File,
    relativeTo: File?,
    isPicked: Boolean
): FileMetaData {
    // The trailing "/" marks a folder path. Size and chunk count are always 0.
    val relPath = (relativeTo?.let { dir.relativeTo(it) } ?: dir).path.replace(File.separator, "/") + "/"
    return FileMetaData(dir.name, relPath, FileType.FOLDER, 0L, 0L, isPicked)
}

private fun chunkCount(size: Long, chunkSize: Int): Long {
    if (chunkSize <= 0 || size <= 0) return 0L
    // Rounds up so a partial last chunk is counted: size 10 with chunk size 4 gives 3.
    return ceil(size.toDouble() / chunkSize).toLong()
}

private fun joinPath(parent: String, name: String): String =
    if (parent.isEmpty()) name else "$parent/$name"
}
