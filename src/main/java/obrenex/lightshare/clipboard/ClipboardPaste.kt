package obrenex.lightshare.clipboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import java.awt.Image
import java.awt.Toolkit
import java.awt.datatransfer.Clipboard
import java.awt.datatransfer.DataFlavor
import java.awt.image.BufferedImage
import java.awt.image.MultiResolutionImage
import java.io.File
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap

import javax.imageio.ImageIO
import javax.swing.ImageIcon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import obrenex.lightshare.utils.Logger

/**
 * Turns the OS clipboard into files on disk. Files already sitting on the clipboard are used
 * as-is; text and images, which have no file of their own, are written to the paste directory
 * under the temp directory first.
 */
object ClipboardPaste {
    private val busy: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the clipboard currently holds content [pasteFromClipboard] can turn into files. */
    val isBusy: Boolean
        get() = busy.value

    /**
     * Paths of files taken from the clipboard's file list, tracked so [isOwnedPath] recognises
     * them as well as the paste directory.
     */
    private val ownedPaths: MutableSet<Path> = ConcurrentHashMap.newKeySet()

    // What was read from the clipboard.
    internal sealed interface ClipboardContent {
        class FileList(val files: List<File>) : ClipboardContent
        class TextContent(val text: String) : ClipboardContent
        class ImageContent(val image: BufferedImage) : ClipboardContent
    }

    /**
     * Shared by every paste. createUniqueDir makes one subdirectory per paste here.
     */
    fun getPasteDirectory(): File = File(System.getProperty("java.io.tmpdir"), "Light Share paste")

    /** Whether [file] lies in the paste directory or under a path taken from the clipboard. */
    fun isOwnedPath(file: File): Boolean {
        val path = toCanonicalPath(file)
        // Anything under the paste directory is ours.
        if (path.startsWith(toCanonicalPath(getPasteDirectory()))) return true
        // Path.startsWith compares whole name elements, so /tmp/a/bc is not under /tmp/a/b. A
        // remembered folder also covers every file inside it.
        return ownedPaths.any { path.startsWith(it) }
    }

    /** Stops tracking [paths]. */
    fun forgetPaths(paths: Collection<File>) {
        // With nothing tracked, skip canonicalising every path.
        if (ownedPaths.isEmpty()) return
        paths.forEach { ownedPaths.remove(toCanonicalPath(it)) }
    }

    fun rememberPaths(paths: Collection<File>) {
        paths.forEach { ownedPaths.add(toCanonicalPath(it)) }
    }

    private fun toCanonicalPath(file: File): Path =
        try {
            // normalize() removes "." and ".." so equal paths spelled differently hit the same set
            // entry. Symlinks are not resolved.
            file.toPath().toAbsolutePath().normalize()
        } catch (e: Throwable) {
            file.absoluteFile.toPath()
        }

    /**
     * Re-reads the clipboard, off the UI thread, and remembers whether anything can be pasted.
     * A failed read counts as nothing to paste.
     */
    suspend fun refreshBusyState() {
        val hasContent = withContext(Dispatchers.IO) {
            // AWT throws IllegalStateException while another application holds the clipboard, and
            // that counts as nothing to paste.
            runCatching { hasPasteableContent(getSystemClipboard()) }.getOrDefault(false)
        }
        if (hasContent != busy.value) {
            busy.value = hasContent
        }
    }

    /**
     * Reads the clipboard and returns the files to send, or null when there is nothing to paste
     * or clipboard access is blocked.
     */
    suspend fun pasteFromClipboard(): List<File>? = withContext(Dispatchers.IO) {
        // A failed read is logged and gives null. An empty clipboard also gives null, without a
        // log.
        val content = runCatching { readClipboard(getSystemClipboard()) }
            .onFailure { Logger.error("ClipboardPaste: the clipboard could not be read: ${it.message}") }
            .getOrNull()
            ?: return@withContext null
        runCatching {
            when (content) {
                is ClipboardContent.FileList -> {
                    // Remember them so [isOwnedPath] recognises them.
                    rememberPaths(content.files)
                    content.files
                }
                is ClipboardContent.ImageContent -> listOf(savePastedImage(createPasteDirectory(), content.image))
                is ClipboardContent.TextContent -> listOf(writeTextFile(createPasteDirectory(), content.text))
            }
        }.onFailure { Logger.error("ClipboardPaste: the pasted copy could not be written: ${it.message}") }.getOrNull()
    }

    /**
     * Writes text that was dropped onto the window as a file.
     *
     * Null when the text cannot be written.
     */
    fun saveDroppedText(text: String): File? =
        runCatching { writeTextFile(createUniqueDir(), text) }
            .onFailure { Logger.error("ClipboardPaste: the dropped text could not be written: ${it.message}") }
            .getOrNull()

    /** Writes [text] into a new file in [directory]. */
    fun writeTextFile(directory: File, text: String): File {
        val bytes = ClipboardText.toUtf8Bytes(text)
        // The name depends only on the byte count, so two texts of equal size need separate
        // directories.
        val file = File(directory, ClipboardText.fileNameForSize(bytes.size.toLong()))
        file.writeBytes(bytes)
        return file
    }

    private fun createUniqueDir(): File {
        val parent = getPasteDirectory()
        deleteStaleDirs(parent)

        // Millis plus a random hex suffix without padding, e.g. 1023 gives "-3ff", so names are 1
        // to 4 hex digits long after the dash.
        val name = "${System.currentTimeMillis()}-${(0..0xFFFF).random().toString(16)}"
        return File(parent, name).also { it.mkdirs() }
    }

    private fun deleteStaleDirs(dir: File) {
        // Directories older than seven days.
        val cutoff = System.currentTimeMillis() - 604_800_000L
        // listFiles() is null when the paste directory does not exist yet. Only directories are
        // aged, by their own modification time, and a failed delete is ignored.
        dir.listFiles()
            ?.filter { it.isDirectory && it.lastModified() < cutoff }
            ?.forEach { runCatching { it.deleteRecursively() } }
    }

    /** Writes [image] as a PNG file in [directory]. */
    fun savePastedImage(directory: File, image: BufferedImage): File {
        val file = File(directory, "Pasted image.png")
        // ImageIO.write returns false when no PNG writer exists. check then throws
        // IllegalStateException, which the callers' runCatching logs.
        check(ImageIO.write(image, "png", file)) { "no PNG writer" }
        return file
    }

    fun createPasteDirectory(): File = createUniqueDir()

    private fun toBufferedImage(image: Image): BufferedImage? {
        if (image is BufferedImage) return image

        // For a multi-resolution image, take the largest variant.
        val source = (image as? MultiResolutionImage)
            ?.let { it.getResolutionVariants()?.maxByOrNull { v -> v.getWidth(null).toLong() * v.getHeight(null) } }
            ?: image

        // getWidth/getHeight return -1 while the size is not yet known. ImageIcon waits for the
        // image to load.
        val loaded = if (source.getWidth(null) > 0 && source.getHeight(null) > 0) {
            source
        } else {
            ImageIcon(source).image
        }
        val width = loaded.getWidth(null)
        val height = loaded.getHeight(null)
        // Still no size after loading, so return null and let readClipboard fall through to its
        // last text check.
        if (width <= 0 || height <= 0) return null

        // ARGB keeps any transparency from the source.
        return BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).also { buffered ->
            val graphics = buffered.createGraphics()
            try {
                graphics.drawImage(loaded, 0, 0, null)
            } finally {
                graphics.dispose()
            }
        }
    }

    fun hasPasteableContent(clipboard: Clipboard): Boolean =
        clipboard.isDataFlavorAvailable(DataFlavor.javaFileListFlavor) ||
                clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor) ||
                clipboard.isDataFlavorAvailable(DataFlavor.imageFlavor)

    fun getSystemClipboard(): Clipboard = Toolkit.getDefaultToolkit().systemClipboard

    internal fun readClipboard(clipboard: Clipboard): ClipboardContent? {
        if (clipboard.isDataFlavorAvailable(DataFlavor.javaFileListFlavor)) {
            // Non-File entries and files that no longer exist are dropped. An empty result falls
            // through to text and image.
            val files = (clipboard.getData(DataFlavor.javaFileListFlavor) as? List<*>)
                ?.filterIsInstance<File>()
                ?.filter { it.exists() }
            if (!files.isNullOrEmpty()) return ClipboardContent.FileList(files)
        }

        // Non-blank text is tried before the image flavour.
        val text = if (clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) {
            clipboard.getData(DataFlavor.stringFlavor) as? String
        } else null
        if (!text.isNullOrBlank()) return ClipboardContent.TextContent(text)

        if (clipboard.isDataFlavorAvailable(DataFlavor.imageFlavor)) {
            val image = clipboard.getData(DataFlavor.imageFlavor) as? Image
            val converted = image?.let { toBufferedImage(it) }
            if (converted != null) return ClipboardContent.ImageContent(converted)
        }

        // A whitespace-only copy is still text the user put there.
        if (!text.isNullOrEmpty()) return ClipboardContent.TextContent(text)

        return null
    }
}
