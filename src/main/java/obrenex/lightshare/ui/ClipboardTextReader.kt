/*
 * Pulls text from a clipboard transfer. Plain text wins when it is not blank. Otherwise it takes
 * the lines of a text/uri-list that look like URLs, joined by newlines.
 */
package obrenex.lightshare.ui

import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.Transferable
import obrenex.lightshare.clipboard.ClipboardText

internal object ClipboardTextReader {
    private val uriListFlavor = DataFlavor("text/uri-list;class=java.lang.String")

    fun readText(transferable: Transferable): String? {
        val plainText = readFlavor(transferable, DataFlavor.stringFlavor)
        val uriList = readFlavor(transferable, uriListFlavor)
        if (!plainText.isNullOrBlank()) return plainText
        val uriText = uriList
            ?.lineSequence()
            ?.map { it.trim() }
            ?.filter { it.isValidUriLine() }
            ?.toList()
            .orEmpty()
        // Returns null, not an empty string, when no line survives, e.g. a list holding only "#
        // note".
        return uriText.takeIf { it.isNotEmpty() }?.joinToString("\n")
    }

    private fun readFlavor(transferable: Transferable, flavor: DataFlavor): String? {
        // Any failure reading a flavor, including a non-String payload, yields null instead of an
        // exception.
        return runCatching {
            if (transferable.isDataFlavorSupported(flavor)) {
                transferable.getTransferData(flavor) as? String
            } else {
                null
            }
        }.getOrNull()
    }

    // Skips empty lines and comment lines of the uri list
    private fun String.isValidUriLine(): Boolean {
        return isNotEmpty() && !startsWith("#") && ClipboardText.isUrl(this)
    }
}
