package obrenex.lightshare.internet

/** A link as known locally: its file count, total size, and title if any. */
data class LocalLink(val fileCount: Long, val totalBytes: Long, val title: String?)
