package obrenex.lightshare.integration

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import obrenex.lightshare.notifications.PopupStore
import obrenex.lightshare.utils.ImageScaler
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem

/**
 * Desktop popups: on macOS through the `lspopup` JNI library, on Windows through
 * [PopupStore]. When neither is available, no popup is shown.
 */
object NativePopup {

    private const val LIB = "lspopup"

    // encodeDefaults so default field values are always written.
    private val json = Json { encodeDefaults = true }

    @Volatile private var state = 0   // 0 unknown, 1 ready, -1 unavailable

    const val ACTION_CLICK = "click"
    const val ACTION_DRAGGED = "dragged"
    const val ACTION_CLOSE = "close"

    /** Fires when the user interacts with a popup (button click, close, or drag). */
    @Volatile var onActionCb: ((id: String, action: String) -> Unit)? = null

    /** Persistent popups, tracked so they can be hidden while the app is in front and shown again afterwards. */
    private val live = mutableMapOf<String, Popup>()

    /** True while one of our app windows is in front; popups are suppressed then. */
    private var appInFront = false

    /** On macOS true only when the library is loaded and initialized; on Windows as reported by [PopupStore]. */
    fun isAvailable(): Boolean = when {
        // Only the unknown state triggers loading; -1 answers false at once.
        OperatingSystem.isMac() -> state > 0 || (state == 0 && ensureReady())
        OperatingSystem.isWindows() -> PopupStore.hostShown
        else -> false
    }

    @Synchronized
    fun show(popup: Popup, persistent: Boolean = false) {
        if (!isAvailable()) return
        // A non-persistent show drops any tracked popup with the same id, so it is not restored
        // later.
        if (persistent) live[popup.id] = popup else live.remove(popup.id)
        // While the app is in front, persistent popups are only tracked and
        // shown once the app leaves the front.
        if (!appInFront) {
            send(popup, persistent)
        }
    }

    @Synchronized
    fun dismiss(id: String) {
        live.remove(id)
        drop(id)
    }

    /** Called when an app window becomes/stops being front: hide every tracked popup when in front, restore them otherwise. */
    @Synchronized
    fun setAppInFront(front: Boolean) {
        // Repeating the current value does nothing, so popups are not hidden or re-sent twice.
        if (front == appInFront) return
        // On other platforms appInFront is never updated.
        if (!OperatingSystem.isMac() && !OperatingSystem.isWindows()) return
        appInFront = front
        if (!isAvailable()) return
        if (front) {
            // Hide every tracked popup but keep tracking it so it can be shown again.
            for (id in live.keys) drop(id)
        } else {
            // Show every tracked popup again.
            for (popup in live.values.toList()) send(popup, persistent = true)
        }
    }

    /** Removes a popup from the screen without touching `live`. */
    private fun drop(id: String) {
        // On macOS this does nothing unless the library is ready.
        if (OperatingSystem.isWindows()) PopupStore.markHandledById(id)
        else if (state > 0) runCatching { nativeDismiss(id.toByteArray()) }
    }

    /** Posts a popup to the native bridge; tracks sound-bearing popups when persistent. */
    private fun send(popup: Popup, persistent: Boolean) {
        if (OperatingSystem.isWindows()) PopupStore.showPopup(popup)
        else runCatching { nativeShow(json.encodeToString(popup).toByteArray()) }
            .onFailure { Logger.error("NativePopup: show failed: ${it.message}") }
        if (persistent && popup.sound) {
            // Store a copy without sound so showing it again does not replay the chime.
            live[popup.id] = popup.copy(sound = false)
        }
    }

    /** One-shot popup chime via the native bridge; false when unavailable. */
    fun playSound(): Boolean {
        if (!isAvailable()) return false
        return runCatching {
            if (OperatingSystem.isWindows()) PopupStore.playNotificationSound()
            else nativePlaySound()
        }.isSuccess
    }

    /** Loads and initializes the library on first use; synchronized so it runs only once. */
    @Synchronized
    private fun ensureReady(): Boolean {
        // After the first attempt the cached result is returned, so a failed load or init is never
        // retried.
        if (state != 0) return state > 0
        val ok = load()
        if (ok) {
            val icon = runCatching {
                ImageScaler.scalePngBytes(NativePopup::class.java.getResource("/LightShare_1024x1024.png")!!.readBytes(), 160)
            }.getOrDefault(ByteArray(0))
            // nativeInit throwing or returning false both leave the library marked unavailable
            // (-1).
            state = if (runCatching { nativeInit(icon) }
                    .onFailure { Logger.error("NativePopup: init failed: ${it.message}") }
                    .getOrDefault(false)) 1 else -1
        } else state = -1
        return state > 0
    }

    /**
     * Tries `System.loadLibrary` first, then an explicit `System.load()` of the
     * library from the dev folders, the Compose resources dir and the folders
     * next to the running code.
     */
    private fun load(): Boolean {
        // runCatching is inline, so this return leaves load() on success. A failed loadLibrary,
        // such as an UnsatisfiedLinkError, is caught because runCatching catches every Throwable,
        // and the folder search goes on.
        runCatching { System.loadLibrary(LIB); return true }

        // For example, this gives "liblspopup.dylib" on macOS and "lspopup.dll" on Windows.
        val filename = System.mapLibraryName(LIB)
        val candidates = buildList {
            add(File("libs", filename))
            add(File("composeApp/libs", filename))
            System.getProperty("compose.application.resources.dir")?.let { add(File(it, filename)) }
            // A failure while resolving the code location is ignored; candidates added before it
            // stay in the list.
            runCatching {
                val location = NativePopup::class.java.protectionDomain.codeSource.location
                val dir = File(location.toURI()).parentFile
                add(File(dir, filename))
                add(File(dir?.parentFile, "app/$filename"))
            }
        }

        for (candidate in candidates) {
            if (candidate.exists()) {
                // A failed load is logged and the next existing candidate is tried.
                runCatching { System.load(candidate.absolutePath); return true }
                    .onFailure { Logger.error("NativePopup: System.load failed for ${candidate.absolutePath}: ${it.message}") }
            }
        }

        Logger.error("NativePopup: $filename not found; popups fall back")
        return false
    }

    /** Invoked from the native library when the user acts on a popup. */
    @JvmStatic
    fun onAction(id: String, action: String) {
        // Every action except a click stops tracking the popup, so closed or dragged popups are
        // not shown again when the app leaves the front. Clicked ones stay tracked. The lock
        // guards live the same way the @Synchronized methods do.
        if (action != ACTION_CLICK) synchronized(this) { live.remove(id) }
        // Callback failures are logged here and never reach the native caller.
        runCatching { onActionCb?.invoke(id, action) }
            .onFailure { Logger.error("NativePopup: action '$action' on '$id' failed: ${it.message}") }
    }

    private external fun nativeInit(iconPng: ByteArray): Boolean
    private external fun nativeShow(json: ByteArray)
    private external fun nativeDismiss(id: ByteArray)
    private external fun nativePlaySound()

    // --- Wire format sent to the native side ---

    @Serializable
    data class Button(val id: String, val label: String, val prominent: Boolean = false)

    @Serializable
    data class Glyph(
        val type: String,
        val count: Int? = null,
        val ext: String? = null,
        val paths: List<String>? = null,
    ) {
        companion object {
            /**
             * Shared instances; the data class is immutable, so reuse is harmless.
             */
            private val folder = Glyph(type = "folder")
            private val wifi = Glyph(type = "wifi")

            fun folderGlyph() = folder
            fun wifiGlyph() = wifi

            /** Glyph for [count] files with extension [ext]. */
            fun filesGlyph(count: Int, ext: String?) = Glyph(type = "files", count = count, ext = ext)

            /** Sync glyph on Windows; a single-file glyph elsewhere. */
            fun syncGlyph() =
                if (OperatingSystem.isWindows()) Glyph(type = "sync")
                else filesGlyph(count = 1, ext = null)

            /** Sent glyph; the count is at least 1. */
            fun sentGlyph(count: Int) = Glyph(type = "sent", count = count.coerceAtLeast(1))

            /** Failed glyph; the count is at least 1. */
            fun failedGlyph(count: Int) = Glyph(type = "failed", count = count.coerceAtLeast(1))

            /** Glyph listing the given paths. */
            fun pathsGlyph(paths: List<String>, count: Int) =
                Glyph(type = "paths", count = count, paths = paths)
        }
    }

    @Serializable
    data class Popup(
        val id: String,
        val title: String,
        val subtitle: String,
        val detail: String? = null,
        val glyph: Glyph,
        val buttons: List<Button> = emptyList(),
        val autoDismissMs: Int? = null,
        val closable: Boolean = false,
        val sound: Boolean = true,
        val progress: Double? = null,
        val wrapsText: Boolean = false,
    )
}
