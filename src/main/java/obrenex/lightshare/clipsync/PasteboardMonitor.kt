package obrenex.lightshare.clipsync

import java.lang.foreign.MemorySegment
import obrenex.lightshare.utils.LogStore

/**
 * Clipboard monitor backed by the native pasteboard. Polls its change count
 * every [POLL_INTERVAL_MS] and reads the clip when the count has moved.
 */
class PasteboardMonitor(
    private val onStateChanged: (AccessState) -> Unit,
) : ClipboardPoller(
    pollPeriodMs = POLL_INTERVAL_MS,
    threadName = "clipsync-pasteboard",
) {

    private val bridge: NativePasteboard? by lazy { resolveBridge() }

    private var lastChangeCount = -1L

    /** The activity held while sync is running; ended when it stops. */
    @Volatile
    private var pinnedSegment: MemorySegment? = null

    @Volatile
    private var state: AccessState = AccessState.Allowed

    override val pasteAccess: AccessState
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
    private fun updateState(): AccessState {
        val pb = bridge
        val new = when {
            pb == null -> AccessState.Unavailable
            // Access behavior: 2 allows, 3 denies, anything else asks.
            else -> when (runCatching { pb.accessBehavior() }.getOrDefault(2)) {
                2 -> AccessState.Allowed
                3 -> AccessState.Denied
                else -> AccessState.NeedsPermission
            }
        }
        if (new != state) {
            state = new
            onStateChanged(new)
        }
        return new
    }

    override fun prepare() {
        lastChangeCount = runCatching { bridge?.changeCount() }.getOrNull() ?: -1L
    }

    override fun readClipboard(): ClipContent? {
        val pb = bridge ?: return null
        val count = pb.changeCount()
        if (count == lastChangeCount) return null
        lastChangeCount = count
        // Access is checked again on every change before reading.
        if (updateState() != AccessState.Allowed) return null
        return extractClip(pb)
    }

    /**
     * What to send, judged by the pasteboard's type list.
     */
    private fun extractClip(pb: NativePasteboard): ClipContent? {
        val types = pb.types()
        // Clips carrying a marker type are never synced.
        if (types.any { it in NativePasteboard.markerTypes }) return null
        if ("public.file-url" in types) return null

        val text = "public.utf8-plain-text"
        if (text in types) {
            val data = pb.readData(text, 524288L)
            if (data == null) {
                invokeCallback()
                return null
            }
            val value = runCatching { FramedLink.decodeUtf8(data) }.getOrNull()
                ?: return null
            return if (value.isEmpty()) null else ClipContent.TextContent(value)
        }

        // The encoded bytes travel as-is.
        for ((type, mime) in IMAGE_TYPES) {
            if (type !in types) continue
            val data = pb.readData(type, 16777216L)
                ?: return readFromNative(pb.readImage(type))
            // The dimensions are read from the image data before sending.
            val size = ImageSizeReader.readImageSize(mime, data)
                ?: return readFromNative(pb.readImage(type))
            if (!ImageSizeReader.isValidDimensions(size.first, size.second)) {
                invokeCallback()
                return null
            }
            return ClipContent.ImageContent(mime = mime, bytes = data)
        }

        // TIFF only goes through the native image read.
        if ("public.tiff" in types) return readFromNative(pb.readImage("public.tiff"))

        return null
    }

    private fun readFromNative(result: NativePasteboard.ImageResult): ClipContent? {
        return when (result) {
            is NativePasteboard.ImageResult.Image -> ClipContent.ImageContent(
                mime = result.mime,
                bytes = result.bytes,
            )
            NativePasteboard.ImageResult.TooLarge -> {
                invokeCallback()
                null
            }
            NativePasteboard.ImageResult.Unreadable -> null
        }
    }

    override fun verify(content: ClipContent): ClipboardHelper.SyncResult {
        val pb = bridge
        // Images are first written back as their own encoded bytes.
        if (content is ClipContent.ImageContent && pb != null) {
            val type =
                if (content.mime == "image/jpeg") "public.jpeg"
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
                pb.types()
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
