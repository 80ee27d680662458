package obrenex.lightshare.clipboard

import java.awt.Desktop
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection
import java.io.File
import java.net.URI
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import obrenex.lightshare.client.FileMetaData
import obrenex.lightshare.clipboard.ClipboardText.toPaths
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

/**
 * Session-wide list of text and links received from other devices.
 *
 * Each item waits for the user's decision and owns the received file holding its text; the user
 * can copy the text to their clipboard, open the link in a browser, or save the text to a
 * file. Copying, opening and dismissing delete the file; saving moves it.
 */
object ReceivedClipboard {

    class ReceivedItem(
        val id: Long,
        /** The received file holding the text. */
        val file: File,
        val content: ClipboardText.PasteContent,
        val sender: String,
        val receivedAt: Long
    ) {
        val isLink: Boolean get() = content is ClipboardText.PasteContent.Link

        /** What gets copied to the OS clipboard — a link is copied as its URL. */
        val text: String
            get() = when (content) {
                is ClipboardText.PasteContent.Link -> content.url
                is ClipboardText.PasteContent.Text -> content.text
            }
    }

    private val mutableReceivedItems = MutableStateFlow<List<ReceivedItem>>(emptyList())

    /** Items waiting for the user's decision, newest last. */
    val receivedItems: StateFlow<List<ReceivedItem>> = mutableReceivedItems

    /** Called with the item's id each time an item leaves the list. */
    @Volatile
    var removalListener: ((itemId: Long) -> Unit)? = null

    /**
     * incrementAndGet makes the first id 1.
     */
    private val nextId = AtomicLong(0L)

    /**
     * SupervisorJob keeps one failed launch from cancelling later deletes and browser opens.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Takes a received file as a clipboard item when the transfer is clipboard text.
     * Returns false for anything else, leaving the file untouched.
     */
    fun addFiles(files: List<FileMetaData>, file: File?, sender: String): Boolean =
        addItem(files.toPaths(), files.map { it.fileSize }, file, sender)

    /**
     * Turns a finished transfer into a ReceivedItem when its file is clipboard text.
     *
     * Returns true when the file was taken as clipboard text; false leaves it untouched.
     */
    fun addItem(
        paths: List<String>,
        lengths: List<Long>,
        file: File?,
        sender: String
    ): Boolean {
        if (file == null || !ClipboardText.matchesClipboardFile(paths, lengths)) return false
        // Size-check before reading so an oversized file is never loaded whole.
        val bytes = runCatching {
            // A file over 1 MiB (1_048_576 bytes), a missing file or a read error all return
            // false, leaving the file untouched.
            if (file.isFile && file.length() <= 1_048_576L) file.readBytes() else null
        }.getOrNull() ?: return false
        val item = ReceivedItem(
            id = nextId.incrementAndGet(),
            file = file,
            content = ClipboardText.parseContent(ClipboardText.decodeUtf8WithoutBom(bytes)),
            sender = sender,
            receivedAt = System.currentTimeMillis()
        )
        // update retries on contention, so concurrent adds are all kept, in append order.
        mutableReceivedItems.update { current -> current + item }
        Logger.debug(
            "ReceivedClipboard: ${if (item.isLink) "a link" else "text"} from $sender is waiting to be shown"
        )
        return true
    }

    /**
     * The item behind a received entry, or null when there is none.
     *
     * A single path is matched against the items' exact file paths. With no paths and at most
     * one file, the newest item received no earlier than two seconds before [deliveredAt] is
     * taken instead.
     */
    fun findItem(paths: List<String>, deliveredAt: Long, lengths: Int): ReceivedItem? {
        val current = mutableReceivedItems.value
        if (paths.size == 1) {
            val path = paths[0]
            // Matching is on the exact absolute path string. With one path and no match, the check
            // below cannot apply and null is returned.
            current.lastOrNull { it.file.absolutePath == path }?.let { return it }
        }
        if (paths.isEmpty() && lengths <= 1) {
            // The list is newest last, so this picks the most recent match. For example,
            // deliveredAt = 10_000 accepts items with receivedAt >= 8_000.
            return current.lastOrNull { it.receivedAt >= deliveredAt - 2_000L }
        }
        return null
    }

    /** The live item behind an id, or null when it is already gone. */
    fun findById(itemId: Long): ReceivedItem? =
        mutableReceivedItems.value.firstOrNull { it.id == itemId }

    /**
     * Copies the text (or the link URL) to the OS clipboard, then clears it from the pending list.
     * @return true on success
     */
    fun copyToClipboard(item: ReceivedItem): Boolean {
        val copied = runCatching {
            Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(item.text), null)
        }.onFailure { t ->
            Logger.error("ReceivedClipboard: copy failed: ${t.message}")
        }.isSuccess
        // A failed copy leaves the item pending so it can be tried again.
        if (copied) dismiss(item) // the file is consumed
        return copied
    }

    /**
     * Opens a link item in the default browser, then clears it from the pending list (and
     * deletes its file). No-op for plain text.
     */
    fun openLink(item: ReceivedItem) {
        // Text items return here without being removed.
        val url = (item.content as? ClipboardText.PasteContent.Link)?.url ?: return
        // Removed before the browser launch, so the item leaves the list even when no browser
        // opens.
        dismiss(item) // click happened — the item is spent
        scope.launch { openUrl(url) }
    }

    /**
     * Removes an item without acting on it, deleting its file (failure is logged) and its
     * history record.
     */
    fun dismiss(item: ReceivedItem) {
        // A second dismiss of the same item returns here, so the file and history record are
        // removed only once.
        if (!removeItem(item)) return
        val path = item.file.absolutePath
        scope.launch {
            runCatching { Files.deleteIfExists(item.file.toPath()) }
                .onFailure { t -> Logger.error("ReceivedClipboard: delete failed: ${t.message}") }
            ReceivedHistoryStore.removeRecord(path)
        }
    }

    /**
     * Moves the text to a uniquely-named file beside the received file, then clears it from the
     * pending list and points its history record at the saved file.
     * @return the saved file, or null on failure (the item stays pending)
     */
    suspend fun saveFile(item: ReceivedItem): File? {
        val saved = withContext(Dispatchers.IO) {
            // Rename atomically on one volume; fall back to a plain move across volumes.
            runCatching {
                val target = ClipboardText.uniqueFile(
                    item.file.absoluteFile.parentFile,
                    ClipboardText.timestampedTextName(item.receivedAt)
                )
                Files.move(item.file.toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE)
                target
            }.recoverCatching {
                // ATOMIC_MOVE fails when the target is on another file store. The plain move then
                // copies and deletes.
                val target = ClipboardText.uniqueFile(
                    item.file.absoluteFile.parentFile,
                    ClipboardText.timestampedTextName(item.receivedAt)
                )
                Files.move(item.file.toPath(), target.toPath())
                target
            }.onFailure { t ->
                Logger.error("ReceivedClipboard: save failed: ${t.message}")
            }.getOrNull()
        }
        // The history record is repointed only when this call was the one that removed the item.
        // If the move failed, the item stays in the list.
        if (saved != null && removeItem(item)) {
            ReceivedHistoryStore.updateFile(item.file.absolutePath, saved)
        }
        return saved
    }

    /**
     * Removes the item from the list, notifying [removalListener] once.
     * @return true when the item was still pending
     */
    private fun removeItem(item: ReceivedItem): Boolean {
        // getAndUpdate returns the list as it was before this update, so only the one caller whose
        // update actually dropped the item sees true. Concurrent copy, dismiss and save therefore
        // notify the listener, delete the file and touch history at most once.
        val removed = mutableReceivedItems.getAndUpdate { current ->
            current.filter { it.id != item.id }
        }.any { it.id == item.id }
        // A throwing listener is ignored so that the removal still counts.
        if (removed) runCatching { removalListener?.invoke(item.id) }
        return removed
    }

    /** RFC 2396 "unsafe" characters — the ones that make java.net.URI's parser balk. */
    private const val URL_UNSAFE_CHARS = "\"<>\\^`{|}"

    /** Escapes unsafe and control ASCII characters as percent-escapes, leaving the rest intact. */
    private fun encodeUrl(url: String): String = buildString {
        for (ch in url) {
            // Only ASCII is escaped. For example, '{' becomes %7B and a tab (0x09) becomes %09.
            // Non-ASCII text is left for toASCIIString.
            if (ch.code < 0x80 && (ch in URL_UNSAFE_CHARS || ch.code < 0x20)) {
                append('%').append("%02X".format(ch.code))
            } else {
                append(ch)
            }
        }
    }

    /** Web schemes handed to the browser, and the app's own mail and file links; anything else is not opened. */
    private fun isWebUri(uri: URI): Boolean {
        val scheme = uri.scheme?.lowercase() ?: return false
        // A host is required, so forms like "http:/path" are rejected. A received link is always a
        // web link (ClipboardText.isUrl), so a peer's link never opens a mail or file link.
        return uri.isAbsolute && ((scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty() || scheme == "mailto" || scheme == "file")
    }

    /** Opens a URL in the default browser — Desktop API first, then OS-native commands. */
    internal fun openUrl(rawUrl: String) {
        val uri = runCatching { URI(rawUrl) }.getOrNull()
            ?: runCatching { URI(encodeUrl(rawUrl)) }.getOrNull() // tolerate unencoded wire URLs
        if (uri == null || !isWebUri(uri)) {
            Logger.error("ReceivedClipboard: not a web link, not opened")
            return
        }
        val opened = runCatching {
            // A failed check throws inside runCatching, so an unsupported Desktop falls through to
            // the OS commands.
            check(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                "no browse"
            }
            Desktop.getDesktop().browse(uri)
        }.isSuccess
        if (opened) return
        // OS-native fallback when the Desktop API failed.
        // Use the re-encoded URI string so the fallback opens what the parse accepted.
        val location = uri.toASCIIString()
        val command = when {
            OperatingSystem.isMac() -> listOf("open", location)
            OperatingSystem.isWindows() -> listOf("rundll32", "url.dll,FileProtocolHandler", location)
            else -> listOf("xdg-open", location)
        }
        // The command runs as an argument list with no shell. Its exit status is not awaited.
        runCatching { ProcessBuilder(command).start() }
            .onFailure { t -> Logger.error("ReceivedClipboard: no browser opened: ${t.message}") }
    }
}
