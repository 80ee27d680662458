package obrenex.lightshare.pickers

object MimeTypes {
    // Bytes below 1 KB as a whole number, larger sizes in binary units with one decimal: 1536 gives "1.5 KB".
    fun formatFileSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = listOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return "%.1f %s".format(value, units[unit])
    }
}
