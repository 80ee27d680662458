/*
 * Sorts a file name into a kind by its extension and gives that kind's tile tint for dark and
 * light themes.
 */
package obrenex.lightshare.ui

import androidx.compose.ui.graphics.Color

/** Kind of a received file, by its name's extension, with the tint of its tile in dark and light themes. */
internal enum class ClipSender(private val dark: Long, private val light: Long) {
    Image(0xFF80CBC4, 0xFF00897B),
    Pdf(0xFFEF9A9A, 0xFFD32F2F),
    Document(0xFF90CAF9, 0xFF1976D2),
    Archive(0xFFFFCC80, 0xFFEF6C00),
    Video(0xFFCE93D8, 0xFF8E24AA),
    Audio(0xFFF48FB1, 0xFFC2185B),
    Other(0xFFB0BEC5, 0xFF546E7A);

    /**
     * colorOn takes the dark-theme tint and colorOff the light one.
     */
    fun colorOn(): Color = Color(dark)

    fun colorOff(): Color = Color(light)

    companion object {
        // The extension is lowercased, and a name without a dot gives Other; photo.JPG is Image
        // and backup.tar.gz is Archive.
        fun fromTransport(fileName: String): ClipSender = when (fileName.substringAfterLast('.', "").lowercase()) {
            "jpg", "jpeg", "png", "gif", "webp", "bmp", "svg", "heic" -> Image
            "pdf" -> Pdf
            "txt", "doc", "docx", "odt", "rtf" -> Document
            "zip", "rar", "7z", "tar", "gz" -> Archive
            "mp4", "mkv", "mov", "avi", "webm" -> Video
            "mp3", "wav", "flac", "ogg", "aac", "m4a" -> Audio
            else -> Other
        }
    }
}
