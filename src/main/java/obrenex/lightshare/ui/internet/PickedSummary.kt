package obrenex.lightshare.ui.internet

import obrenex.lightshare.clipboard.ClipboardText

/** Summary of what got picked to send. */
data class PickedSummary(
    val fileCount: Int,
    val totalBytes: Long,
    val firstName: String?,
    val firstIsFolder: Boolean,
    val clipboard: ClipboardText.PasteContent?,
)
