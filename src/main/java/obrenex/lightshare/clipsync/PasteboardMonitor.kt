package obrenex.lightshare.clipsync

import java.lang.foreign.MemorySegment
import obrenex.lightshare.utils.LogStore

/**
 * Clipboard monitor backed by the native pasteboard. Polls its change count
 * every [POLL_INTERVAL_MS] and reads the clip when the count has moved.
 */
class PasteboardMonitor(
    private val onStateChanged: (ClipboardAccess) -> Unit,
) : ClipboardPoller(
    pollIntervalMs = POLL_INTERVAL_MS,
    thread = "clipsync-pasteboard",
) {

    private val bridge: NativePasteboard? by lazy { resolveBridge() }

    private var lastChangeCount = -1L

    /** The activity held while sync is running; ended when it stops. */
    @Volatile
    private var pinnedSegment: MemorySegment? = null

    @Volatile
    private var state: ClipboardAccess = ClipboardAccess.Allowed

    override val pasteAccess: ClipboardAccess
        get() = state

    override fun onIdle() {
        // Same lock as the write-back paths, which act on this state.
        synchronized(lock) {
            updateState()
        }
    }

    override fun matchesRange(location: Int, length: Int) =
        bridge == null && ClipboardHelper.isTooLarge(location, length)

    /**
     * Checks the pasteboard's access behavior and reports a change to
     * [onStateChanged]. Returns the state.
     */
    private fun updateState(): ClipboardAccess {
        val pb = bridge
        val new = when {
            pb == null -> ClipboardAccess.Unavailable
            // Access behavior: 2 allows, 3 denies, anything else asks.
            else -> when (runCatching { pb.accessBehavior }.getOrDefault(2)) {
                2 -> ClipboardAccess.Allowed
                3 -> ClipboardAccess.Denied
                else -> ClipboardAccess.NeedsPermission
            }
        }
        if (new != state) {
            state = new
            onStateChanged(new)
        }
        return new
    }

    override fun prepare() {
        lastChangeCount = runCatching { bridge?.changeCount }.getOrNull() ?: -1L
    }

    override fun readClipboard(): ClipSyncContent? {
        val pb = bridge ?: return null
        val count = pb.changeCount
        if (count == lastChangeCount) return null
        lastChangeCount = count
        // Access is checked again on every change before reading.
        if (updateState() != ClipboardAccess.Allowed) return null
        return extractClip(pb)
    }

    /**
     * What to send, judged by the pasteboard's type list.
     */
    private fun extractClip(pb: NativePasteboard): ClipSyncContent? {
        val types = pb.types
        // Clips carrying a marker type are never synced.
        if (types.any { it in NativePasteboard.markerTypes }) return null
        if ("public.file-url" in types) return null

        val text = "public.utf8-plain-text"
        if (text in types) {
            val data = pb.readData(text, 524288L)
            if (data == null) {
                onUnreadableClip()
                return null
            }
            val value = runCatching { FramedLink.decodeUtf8(data) }.getOrNull()
                ?: return null
            return if (value.isEmpty()) null else ClipSyncContent.TextContent(value)
        }

        // The encoded bytes travel as-is.
        for ((type, mime) in IMAGE_TYPES) {
            if (type !in types) continue
            val data = pb.readData(type, 16777216L)
                ?: return readFromNative(pb.readImage(type))
            // The dimensions are read from the image data before sending.
            val size = ClipImageMeasure.readImageSize(mime, data)
                ?: return readFromNative(pb.readImage(type))
            if (!ClipImageMeasure.isValidDimensions(size.first, size.second)) {
                onUnreadableClip()
                return null
            }
            return ClipSyncContent.ImageContent(type = mime, bytes = data)
        }

        // TIFF only goes through the native image read.
        if ("public.tiff" in types) return readFromNative(pb.readImage("public.tiff"))

        return null
    }

    private fun readFromNative(result: NativePasteboard.ImageResult): ClipSyncContent? {
        return when (result) {
            is NativePasteboard.ImageResult.Image -> ClipSyncContent.ImageContent(
                type = result.mime,
                bytes = result.bytes,
            )
            NativePasteboard.ImageResult.TooLarge -> {
                onUnreadableClip()
                null
            }
            NativePasteboard.ImageResult.Unreadable -> null
        }
    }

    override fun verify(content: ClipSyncContent): ClipboardHelper.SyncResult {
        val pb = bridge
        // Images are first written back as their own encoded bytes.
        if (content is ClipSyncContent.ImageContent && pb != null) {
            val type =
                if (content.type == "image/jpeg") "public.jpeg"
                else "public.png"
            if (runCatching { pb.writeData(type, content.bytes) }.getOrDefault(false)) {
                return ClipboardHelper.SyncResult(true, null)
            }
        }
        return ClipboardHelper.writeClipboard(content)
    }

    override fun stop() {
        val pb = bridge ?: return
        synchronized(lock) {
            // Touches the type list and a byte of text, then re-checks access.
            runCatching {
                pb.types
                pb.readData("public.utf8-plain-text", 1L)
            }
            updateState()
        }
    }

    override fun onStarted() {
        updateState()
        if (pinnedSegment == null) {
            pinnedSegment = bridge?.beginActivity(
                "Light Share keeps your clipboard in sync",
            )
        }
    }

    override fun onStopped() {
        pinnedSegment?.let { bridge?.endActivity(it) }
        pinnedSegment = null
    }

    private fun resolveBridge(): NativePasteboard? = try {
        NativePasteboard()
    } catch (error: Throwable) {
        LogStore.append('D', "DEBUG", "ClipSync: no pasteboard access: ${error.message}")
        null
    }

    private companion object {
        const val POLL_INTERVAL_MS = 500L

        /** (pasteboard type, MIME) pairs checked in order. */
        val IMAGE_TYPES = listOf(
            "public.png" to "image/png",
            "public.jpeg" to "image/jpeg",
        )
    }
}
