/*
 * Moves text and images between the system clipboard and the ClipContent model. writeClipboard
 * decodes image bytes and returns a PixelKey of the pixels it placed. readClipboard can take that
 * key back to skip the same image on a later read. readClipboard rejects oversized content by
 * throwing TooLargeException, and it checks the cheap size callbacks before it fetches the data.
 * fingerprint and isPasswordManagerHint inspect the clipboard without building content.
 */
package obrenex.lightshare.clipsync

import java.awt.Image
import java.awt.Toolkit
import java.awt.datatransfer.Clipboard
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.StringSelection
import java.awt.datatransfer.Transferable
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.ByteArrayInputStream
import java.io.InputStream

import javax.imageio.ImageIO

import obrenex.lightshare.utils.LogStore

object ClipboardHelper {

    /**
     * The clipboard is fetched from the toolkit on every access and is not cached.
     */
    private val systemClipboard: Clipboard
        get() = Toolkit.getDefaultToolkit().systemClipboard

    fun isTooLarge(width: Int, height: Int): Boolean {
        // Assumes four bytes per pixel and multiplies in Long so that, for example, 50000 by 50000
        // (10,000,000,000 bytes) does not overflow Int; the limit is a quarter of the maximum
        // heap.
        val bytesNeeded = width.toLong() * height * 4L
        return bytesNeeded > Runtime.getRuntime().maxMemory() / 4
    }

    class SyncResult(val success: Boolean, val pixelKey: PixelKey?)

    fun writeClipboard(content: ClipContent): SyncResult {
        return runCatching {
            when (content) {
                is ClipContent.TextContent -> {
                    systemClipboard.setContents(StringSelection(content.text), null)
                    SyncResult(true, null)
                }
                is ClipContent.ImageContent -> {
                    // Because runCatching is inline, a null decode returns failure straight out of
                    // writeClipboard, and no log entry is written for it.
                    val image = ImageIO.read(ByteArrayInputStream(content.bytes))
                        ?: return SyncResult(false, null)
                    systemClipboard.setContents(ImageTransferable(image), null)
                    // A hashing failure still reports success, only without a key.
                    SyncResult(true, runCatching { PixelKey.hashImage(image) }.getOrNull())
                }
            }
        }.onFailure {
            // Any exception from decoding or setContents ends here, is logged, and becomes a
            // failed result.
            LogStore.append('D', "DEBUG", "ClipSync: clipboard write failed: ${it.message}")
        }.getOrElse { SyncResult(false, null) }
    }

    class TooLargeException : Exception("too large to sync")

    /**
     * Throws TooLargeException and lets errors from getData propagate, so callers must catch them;
     * a null return means there is nothing to sync.
     */
    fun readClipboard(
        known: PixelKey?,
        dimensions: (() -> Pair<Int, Int>?)?,
        size: (() -> Long?)?,
    ): ClipContent? {
        val clipboard = systemClipboard
        val flavors = clipboard.availableDataFlavors
        /**
         * File lists are never synced, even when text is also offered.
         */
        if (flavors.any { it.isFlavorJavaFileListType }) return null
        /**
         * Text is tried before image, so content offering both comes back as text; empty text
         * falls through to the image check.
         */
        if (DataFlavor.stringFlavor in flavors) {
            if (size != null) {
                val s = size()
                // The size callback lets oversized text be rejected before getData pulls it in.
                if (s != null && s > 266240L) throw TooLargeException()
            }
            val text = clipboard.getData(DataFlavor.stringFlavor) as? String
            if (text != null && text.isNotEmpty()) {
                if (!ClipUtils.fitsSizeLimit(text)) throw TooLargeException()
                return ClipContent.TextContent(text)
            }
        }
        if (DataFlavor.imageFlavor in flavors) {
            // Callback dimensions are checked before decoding; the decoded image is checked again
            // below, because the callback may be absent or may return null.
            if (dimensions != null) {
                val dims = dimensions()
                if (dims != null) {
                    val (w, h) = dims
                    if (!ImageSizeReader.isValidDimensions(w, h)) throw TooLargeException()
                    if (isTooLarge(w, h)) throw TooLargeException()
                }
            }
            val image = clipboard.getData(DataFlavor.imageFlavor) as? Image ?: return null
            val buffered = ClipboardImageEncoder.toBufferedImage(image) ?: return null
            if (!ImageSizeReader.isValidDimensions(buffered.width, buffered.height)) throw TooLargeException()
            // Skip an image whose pixels match the one already known
            if (known != null) {
                val hash = runCatching { PixelKey.hashImage(buffered) }.getOrNull()
                if (hash == known) return null
            }
            // An encoder that yields null is reported as too large rather than as no content.
            return ClipboardImageEncoder.encode(buffered) ?: throw TooLargeException()
        }
        return null
    }

    fun readClipboard(known: PixelKey?): ClipContent? = readClipboard(known, null, null)

    /**
     * Builds a change marker from the sorted MIME types, a NUL separator and a digest of any
     * String text; a failure to list types or read text gives an empty list or no digest instead
     * of throwing.
     */
    fun fingerprint(): String {
        val clipboard = systemClipboard
        val types = runCatching {
            clipboard.availableDataFlavors.map { it.mimeType }.sorted()
        }.getOrDefault(emptyList())
        val isStringType = types.any {
            it.startsWith("application/x-java-serialized-object; class=java.lang.String")
        }
        val content = if (isStringType) {
            runCatching { clipboard.getData(DataFlavor.stringFlavor) as? String }.getOrNull()
        } else {
            null
        }
        val hash = when {
            content == null -> ""
            // Text over 262144 characters uses its length and hashCode instead of SHA-256, so
            // 300000 characters gives "big:300000:" followed by its hashCode.
            content.length > 262144 -> "big:${content.length}:${content.hashCode()}"
            else -> ClipUtils.sha256Hex(content.toByteArray())
        }
        return types.joinToString("|") + "\u0000" + hash
    }

    /**
     * Returns false when no hint flavor exists; otherwise returns true when the hint reads as
     * secret, ignoring case and surrounding whitespace.
     */
    fun isPasswordManagerHint(): Boolean {
        val clipboard = systemClipboard
        val flavor = runCatching {
            clipboard.availableDataFlavors.firstOrNull {
                it.mimeType.lowercase().contains("x-kde-passwordmanagerhint")
            }
        }.getOrNull() ?: return false
        // Streams are read to at most 64 bytes and then closed; byte data is decoded with the
        // platform default charset.
        val value = runCatching {
            when (val data = clipboard.getData(flavor)) {
                is String -> data
                is ByteArray -> String(data)
                is InputStream -> String(data.use { it.readNBytes(64) })
                else -> data?.toString()
            }
        }.getOrNull()
        // An unreadable hint is treated as secret
        return value?.trim()?.equals("secret", ignoreCase = true) ?: true
    }

    /**
     * Offers a single image flavor and throws UnsupportedFlavorException for any other.
     */
    private class ImageTransferable(private val image: Image) : Transferable {
        override fun getTransferDataFlavors(): Array<DataFlavor> = arrayOf(DataFlavor.imageFlavor)
        override fun isDataFlavorSupported(flavor: DataFlavor?): Boolean = flavor == DataFlavor.imageFlavor
        override fun getTransferData(flavor: DataFlavor?): Any {
            if (flavor != DataFlavor.imageFlavor) throw UnsupportedFlavorException(flavor)
            return image
        }
    }
}
