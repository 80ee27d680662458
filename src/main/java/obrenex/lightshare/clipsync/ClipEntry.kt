package obrenex.lightshare.clipsync

/** Clipboard history entry holding the clip's content. */
class ClipEntry(
    val label: String,
    val timestamp: Long,
    val content: ClipContent,
    val size: Long,
) {
    /**
     * Empty companion allows extension functions on ClipEntry.Companion.
     */
    companion object
}
