package obrenex.lightshare.integration

import java.io.File
import obrenex.lightshare.utils.Logger

/**
 * Bridge to the native status-bar item library (lsstatusitem).
 */
object NativeStatusBar {
    @Volatile
    private var loaded = false

    // Callbacks invoked from the native upcalls below.
    var onPrimaryActionCb: (() -> Unit)? = null
    /**
     * Upcalls read these without synchronization; an unset callback makes its event a no-op.
     */
    var onDragEnterCb: (() -> Unit)? = null
    var onFilesDroppedCb: ((List<File>) -> Unit)? = null
    var onTextDroppedCb: ((String) -> Unit)? = null

    var onOpenCb: (() -> Unit)? = null
    var onAddFilesCb: (() -> Unit)? = null
    var onCheckUpdatesCb: (() -> Unit)? = null
    var onQuitCb: (() -> Unit)? = null

    /** Invoked when the app is re-opened; see [onAppReopen]. */
    var onAppReopenCb: (() -> Unit)? = null
    var onInternetStatusCb: (() -> Unit)? = null
    var onClipSyncStatusCb: (() -> Unit)? = null
    var onClipSyncPauseCb: (() -> Unit)? = null
    var onClipSyncStopCb: (() -> Unit)? = null

    // Native menu item ids; 0 marks a separator.
    private const val MENU_OPEN = 1
    private const val MENU_ADD_FILES = 2
    private const val MENU_CHECK_UPDATES = 3
    private const val MENU_QUIT = 4
    private const val MENU_INTERNET_STATUS = 5

    // Clipboard-sync section rows.
    private const val MENU_CLIPSYNC_STATUS = 6
    private const val MENU_CLIPSYNC_PAUSE = 7
    private const val MENU_CLIPSYNC_STOP = 8

    // Internet-status menu line; null hides it.
    @Volatile
    private var internetStatus: String? = null

    /** Labels of the clipboard-sync menu section. */
    data class ClipSyncMenu(
        val status: String, val pause: String, val stop: String,
    )

    // null hides the whole clipboard-sync section.
    @Volatile
    private var clipSync: ClipSyncMenu? = null

    /** Labels of the standard menu rows. */
    data class BaseMenu(val open: String, val addFiles: String, val checkUpdates: String, val quit: String)

    /** Default (English) labels, used until [setBaseMenu] provides others. */
    @Volatile
    private var base: BaseMenu = BaseMenu(
        open = "Open Light Share",
        addFiles = "Add Files to Share…",
        checkUpdates = "Check for Updates…",
        quit = "Quit Light Share",
    )

    /** Provide the standard menu row labels. Re-renders the menu if they change and the
     *  library is loaded. */
    fun setBaseMenu(base: BaseMenu) {
        /**
         * Data-class equality compares all four labels, so identical labels skip the native call.
         */
        if (base == NativeStatusBar.base) return // unchanged
        NativeStatusBar.base = base
        // Menu update failures are logged, not thrown.
        if (loaded) runCatching { setMenu() }
                .onFailure {
                    Logger.error("NativeStatusBar: menu update failed: ${it.message}")
                }
    }

    /**
     * Loads the library, creates the status item with [iconPng] and [tooltip] and renders the
     * menu. Returns false if the library couldn't be loaded or creation failed.
     */
    fun install(iconPng: ByteArray = ByteArray(0), tooltip: String = "Light Share"): Boolean {
        if (!ensureLoaded()) return false
        // A failure in create/setMenu is logged and reported as false.
        return runCatching {
            // The menu is rendered even when nativeCreate reports false; that result is returned
            // afterwards.
            val created = nativeCreate(iconPng, tooltip)
            setMenu()
            created
        }.getOrElse {
            Logger.error("NativeStatusBar: install failed: ${it.message}")
            false
        }
    }

    /** Shows [label] as the internet-status menu line, or hides it when null. No-op if
     *  unchanged. */
    fun setInternetStatus(label: String?) {
        if (label == internetStatus) return
        // Stored even when the library isn't loaded yet; install's setMenu renders it later.
        internetStatus = label
        if (loaded) runCatching { setMenu() }
                .onFailure {
                    Logger.error("NativeStatusBar: menu update failed: ${it.message}")
                }
    }

    /** Sets the clipboard-sync section (status, pause and stop rows), or hides it when null.
     *  No-op if unchanged. */
    fun setClipSyncMenu(clipSync: ClipSyncMenu?) {
        if (clipSync == NativeStatusBar.clipSync) return
        NativeStatusBar.clipSync = clipSync
        if (loaded) runCatching { setMenu() }
                .onFailure {
                    Logger.error("NativeStatusBar: menu update failed: ${it.message}")
                }
    }

    /** Builds the flat label/id arrays for all menu sections, with separators between them,
     *  and hands them to the library in one call. */
    private fun setMenu() {
        val labels = mutableListOf<String>()
        val ids = mutableListOf<Int>()
        internetStatus?.let {
            labels.add(it)
            ids.add(MENU_INTERNET_STATUS)
        }
        clipSync?.let { m ->
            if (labels.isNotEmpty()) {
                // A separator is added only when a row comes before it, so the menu never starts
                // with one.
                labels.add("")
                ids.add(0) /* separator */
            }
            labels.addAll(
                listOf(
                    m.status,
                    m.pause,
                    m.stop,
                )
            )
            ids.addAll(listOf(MENU_CLIPSYNC_STATUS, MENU_CLIPSYNC_PAUSE, MENU_CLIPSYNC_STOP))
        }
        // The base rows get a leading separator only when an earlier section exists.
        if (labels.isNotEmpty()) {
            labels.add("")
            ids.add(0) // separator
        }
        // Read the volatile field once so all four labels come from the same BaseMenu.
        val baseMenu = base
        // Example: with internet status "Online" and a clip-sync menu, labels are [Online, "",
        // status, pause, stop, "", open, addFiles, checkUpdates, "", quit] and ids are [5, 0, 6,
        // 7, 8, 0, 1, 2, 3, 0, 4]; with neither, only the last five entries remain.
        labels.addAll(listOf(baseMenu.open, baseMenu.addFiles, baseMenu.checkUpdates, "", baseMenu.quit))
        ids.addAll(listOf(MENU_OPEN, MENU_ADD_FILES, MENU_CHECK_UPDATES, 0, MENU_QUIT))
        nativeSetMenu(labels.toTypedArray(), ids.toIntArray())
    }

    /** Destroys the status item; no-op if the library isn't loaded. */
    fun destroy() {
        if (loaded) runCatching { nativeDestroy() }
    }

    /**
     * The status-bar button's frame, or null if the library isn't loaded or the call fails.
     */
    fun buttonFrame(): DoubleArray? = if (loaded) runCatching { nativeButtonFrame() }
            .getOrNull() else null

    /** Whether the status item is currently placed in the menu bar; false if unavailable. */
    fun isPlaced(): Boolean =
        if (loaded) runCatching { nativeIsPlaced() }
                .getOrDefault(false) else false

    /** Whether this launch came from the login window; false if the library is unavailable. */
    fun wasLaunchedByLoginWindow(): Boolean =
        if (ensureLoaded()) runCatching { nativeWasLaunchedByLoginWindow() }
                .getOrDefault(false) else false

    /**
     * Loads the library from java.library.path, falling back to a list of absolute candidate
     * paths. Returns false if none could be loaded.
     */
    private fun ensureLoaded(): Boolean {
        if (loaded) return true
        try {
            System.loadLibrary("lsstatusitem")
            // loaded is set only after a successful load, so a failed attempt is retried on the
            // next call.
            loaded = true
            return true
        } catch (e: Throwable) {
            Logger.info("NativeStatusBar: loadLibrary miss (${e.message}); trying absolute paths")
            val name = "liblsstatusitem.dylib"
            val candidates = mutableListOf<File>()
            candidates.add(File("libs", name))
            candidates.add(File("composeApp/libs", name))
            System.getProperty("compose.application.resources.dir")?.let { candidates.add(File(it, name)) }
            // Paths relative to the location of this class's code source.
            runCatching {
                // codeSource can be null or its location not a file URI; runCatching makes these
                // two candidates optional.
                val here = File(NativeStatusBar::class.java.protectionDomain.codeSource.location.toURI())
                candidates.add(File(here.parentFile, name))
                // With a null grandparent this becomes the relative path
                // "app/liblsstatusitem.dylib".
                candidates.add(File(here.parentFile?.parentFile, "app/$name"))
            }
            // Candidates are tried in order; the first existing file that loads wins, and a
            // failing one moves on to the next.
            for (f in candidates) {
                if (f.exists()) {
                    try {
                        System.load(f.absolutePath)
                        loaded = true
                        return true
                    } catch (err: Throwable) {
                        Logger.error("NativeStatusBar: System.load failed for ${f.absolutePath}: ${err.message}")
                    }
                }
            }
            Logger.error("NativeStatusBar: liblsstatusitem not found on any path")
            return false
        }
    }

    // -- Native declarations --

    private external fun nativeCreate(iconPng: ByteArray, tooltip: String): Boolean

    // Flat label/id arrays for the whole menu (separator ids 0); see setMenu().
    private external fun nativeSetMenu(labels: Array<String>, ids: IntArray)

    /**
     * buttonFrame also returns null when the library isn't loaded or this call throws.
     */
    private external fun nativeButtonFrame(): DoubleArray?

    private external fun nativeIsPlaced(): Boolean

    /**
     * Reached through ensureLoaded rather than loaded, so it works before install.
     */
    private external fun nativeWasLaunchedByLoginWindow(): Boolean

    private external fun nativeDestroy()

    // -- Upcalls from native code --
    // Each one swallows exceptions thrown by the registered callbacks.

    /** Primary click on the status item. */
    @JvmStatic fun onPrimaryAction() {
        runCatching { onPrimaryActionCb?.invoke() }
    }

    /** A drag entered the status item. */
    @JvmStatic fun onDragEnter() {
        runCatching { onDragEnterCb?.invoke() }
    }

    /** Files dropped on the status item; only existing files are passed on. */
    @JvmStatic
    fun onDrop(paths: Array<String>) {
        // If none of the dropped paths exist, the callback is not invoked at all.
        runCatching {
            (paths.map { File(it) }.filter { it.exists() })
                    .takeIf { it.isNotEmpty() }
                    ?.let { onFilesDroppedCb?.invoke(it) }
        }
    }

    /** Text dropped on the status item; blank text is ignored. */
    @JvmStatic fun onTextDrop(text: String) {
        runCatching { if (text.isNotBlank()) onTextDroppedCb?.invoke(text) }
    }

    /** Native menu item selected (see the MENU_* ids above). */
    @JvmStatic
    fun onMenu(id: Int) {
        runCatching {
            // Ids outside the MENU_* set, including the separator id 0, fall through and do
            // nothing.
            when (id) {
                MENU_OPEN -> onOpenCb?.invoke()
                MENU_ADD_FILES -> onAddFilesCb?.invoke()
                MENU_CHECK_UPDATES -> onCheckUpdatesCb?.invoke()
                MENU_QUIT -> onQuitCb?.invoke()
                MENU_INTERNET_STATUS -> onInternetStatusCb?.invoke()
                MENU_CLIPSYNC_STATUS -> onClipSyncStatusCb?.invoke()
                MENU_CLIPSYNC_PAUSE -> onClipSyncPauseCb?.invoke()
                MENU_CLIPSYNC_STOP -> onClipSyncStopCb?.invoke()
                else -> {}
            }
        }
    }

    /**
     * The app was re-opened. Dispatches to the registered callback, or falls back to
     * [IntegrationState.incrementFirst] if none is registered.
     */
    @JvmStatic
    fun onAppReopen() {
        // The fallback runs only when no callback is registered; a registered callback yields
        // Unit, not null.
        runCatching { onAppReopenCb?.invoke() ?: IntegrationState.incrementFirst() }
    }
}
