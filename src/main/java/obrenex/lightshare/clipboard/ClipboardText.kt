/*
 * Text helpers for clipboard sharing: UTF-8 conversion, recognising a lone "Light Share
 * clipboard.txt" file of at most 1,048,576 bytes, previews and summaries, sorting pasted text into
 * link or plain text, and choosing save names. Apart from the shared timestamp format and regexes
 * the functions hold no state. The three clipboard-file checks apply the same name and size rule
 * to different inputs.
 */
package obrenex.lightshare.clipboard

import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import obrenex.lightshare.client.FileMetaData
import obrenex.lightshare.client.FileType

/**
 * Pure text transforms used by clipboard detection, previews, and save paths.
 */
object ClipboardText {
    sealed interface PasteContent {
        data class Text(val text: String) : PasteContent
        data class Link(val url: String) : PasteContent
    }

    private val timestampFormat =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH.mm.ss", Locale.ROOT)

    /**
     * Case-insensitive http or https, a host with no whitespace, '/', '?' or '#', then an optional
     * part starting with one of those three. Whitespace anywhere fails the match.
     */
    private val urlPattern = Regex("""^(?i)https?://[^\s/?#]+([/?#]\S*)?$""")
    private val whitespacePattern = Regex("\\s+")

    fun toUtf8Bytes(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)

    /** Decodes UTF-8 and strips a leading byte order mark. */
    fun decodeUtf8WithoutBom(bytes: ByteArray): String =
        String(bytes, Charsets.UTF_8).removePrefix("\uFEFF")

    /**
     * Text up to the clipboard limit gets the name the clipboard checks look for. Larger text gets
     * another name, and the size check would reject it anyway.
     */
    fun fileNameForSize(totalBytes: Long): String =
        if (totalBytes <= 1_048_576L) {
            "Light Share clipboard.txt"
        } else {
            "Pasted text.txt"
        }

    /**
     * True when [fileNamesRelative] and [fileSizes] describe a single clipboard text file
     * within the size limit.
     */
    fun matchesClipboardFile(
        fileNamesRelative: List<String>,
        fileSizes: List<Long>,
    ): Boolean {
        // Exactly one name and one size are needed, so any multi-item transfer is never the
        // clipboard file.
        if (fileNamesRelative.size != 1 || fileSizes.size != 1) return false
        val name = fileNamesRelative[0]
        if (name != "Light Share clipboard.txt") return false
        // The range also rejects negative sizes.
        return fileSizes[0] in 0L..1_048_576L
    }

    /**
     * Same rule as matchesClipboardFile, with the item count passed as size, which must be exactly
     * 1.
     */
    fun isClipboardFile(
        size: Long,
        fileNameRelative: String?,
        fileSize: Long,
    ): Boolean =
        size == 1L &&
            fileNameRelative == "Light Share clipboard.txt" &&
            fileSize in 0L..1_048_576L

    /** A file named like the clipboard text file and within the clipboard size limit. */
    fun isClipboardTextFile(
        fileNameRelative: String,
        isFile: Boolean,
        fileSize: Long,
    ): Boolean =
        isFile &&
            fileNameRelative == "Light Share clipboard.txt" &&
            fileSize in 0L..1_048_576L

    fun isClipboardFileMetaList(files: List<FileMetaData>): Boolean =
        matchesClipboardFile(
            files.toPaths(),
            files.map { it.fileSize },
        )

    /**
     * Directories get a trailing slash, so a folder named like the clipboard file never passes
     * matchesClipboardFile.
     */
    fun List<FileMetaData>.toPaths(): List<String> =
        map { if (it.type == FileType.FILE) it.relativePath else "${it.relativePath}/" }

    fun previewLines(text: String, maxLines: Int): String =
        previewText(text, maxLines, 600)

    /**
     * Merges incoming items into the current selection.
     * A single incoming clipboard item replaces the selection, and a selection holding
     * only a clipboard item is replaced by the incoming items.
     */
    fun <T> mergeSelection(
        existing: Collection<T>,
        incoming: Collection<T>,
        isClipboard: (T) -> Boolean,
    ): List<T> {
        // Deduplicating first means two copies of one clipboard item still count as a single
        // incoming item.
        val incomingItems = incoming.distinct()
        if (incomingItems.isEmpty()) return existing.toList()
        if (incomingItems.size == 1 && isClipboard(incomingItems[0])) {
            return incomingItems
        }
        if (existing.size == 1 && isClipboard(existing.first())) {
            return incomingItems
        }
        // Order is kept and duplicates dropped, e.g. existing [a, b] plus incoming [b, c] gives
        // [a, b, c].
        return (existing + incomingItems).distinct()
    }

    fun previewText(text: String, maxLines: Int, charCap: Int): String {
        // Leading blank lines are dropped, but indentation on the first text line is kept.
        val excerpt = text.trimStart('\n', '\r')
        // One extra line is read only to learn whether more lines follow, without splitting the
        // whole text.
        val window = excerpt.lineSequence().take(maxLines + 1).toList()
        val preview = window.take(maxLines).joinToString("\n") { line ->
            line.trimEnd()
        }
        // For "a\nb\nc" with maxLines 2 the window holds 3 lines, so the result is "a\nb…".
        val truncated = window.size > maxLines || preview.length > charCap
        val capped = if (preview.length > charCap) preview.take(charCap) else preview
        return if (truncated) capped.trimEnd() + "…" else capped.trimEnd()
    }

    fun parseContent(text: String): PasteContent {
        val trimmed = text.trim()
        // A link holds the trimmed text, while plain text keeps the original surrounding
        // whitespace.
        return if (isUrl(trimmed)) PasteContent.Link(trimmed) else PasteContent.Text(text)
    }

    fun isUrl(text: String): Boolean = urlPattern.matches(text)

    fun condenseText(text: String, maxChars: Int): String {
        val collapsed = text.trim().replace(whitespacePattern, " ")
        return if (collapsed.length <= maxChars) {
            collapsed
        } else {
            // One character is left for the ellipsis, e.g. maxChars 5 turns "hello world" into
            // "hell…".
            collapsed.take(maxChars - 1).trimEnd() + "…"
        }
    }

    fun summarize(text: String): String =
        condenseText(text, 120)

    /** File name for text saved at the given time, in the system time zone. */
    fun timestampedTextName(timestampMillis: Long): String {
        val instant = Instant.ofEpochMilli(timestampMillis)
        val local = instant.atZone(ZoneId.systemDefault())
        // Time parts are separated by dots rather than colons.
        return "Text ${timestampFormat.format(local)}.txt"
    }

    fun uniqueFile(dir: File, fileName: String): File {
        var candidate = File(dir, fileName)
        // "notes.txt" yields "notes (1).txt", then "notes (2).txt". A name without a dot yields
        // "notes (1)".
        val base = fileName.substringBeforeLast('.')
        val ext = fileName.substringAfterLast('.', "")
        var n = 1
        while (candidate.exists()) {
            val next = if (ext.isEmpty()) "$base ($n)" else "$base ($n).$ext"
            candidate = File(dir, next)
            n++
        }
        return candidate
    }
}
