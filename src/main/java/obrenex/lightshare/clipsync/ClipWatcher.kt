package obrenex.lightshare.clipsync

import obrenex.lightshare.utils.OperatingSystem

/**
 * Watches the OS clipboard (or whatever plays that role) and reports copies as
 * ClipContent values.
 *
 * The factory picks the implementation for the current [OperatingSystem].
 */
interface ClipWatcher {

    /** Compares the previously seen sequence [last] with the one just read,
     *  [current]. */
    fun matchesRange(last: Int, current: Int): Boolean =
        ClipboardHelper.isTooLarge(last, current)

    /** Examines [content] as a freshly copied clip. True if it was accepted,
     *  false if it was dropped. */
    fun handleContent(content: ClipContent): Boolean

    /** What the platform lets this watcher read; `Allowed` by default. */
    val pasteAccess: AccessState get() = AccessState.Allowed

    /**
     * Does nothing unless a watcher overrides it.
     */
    fun onIdle() {}

    fun setListener(listener: (ClipContent) -> Unit)
    fun start()
    /**
     * Does nothing unless a watcher overrides it.
     */
    fun stop() {}

    /**
     * macOS is checked before Windows; any other system gets ClipboardWatcher.
     */
    companion object ClipWatcherFactory {
        /**
         * The same callback is handed to whichever watcher is built.
         */
        fun create(onPasteAccess: (AccessState) -> Unit): ClipWatcher {
            val os = OperatingSystem
            return when {
                os.isMac() -> PasteboardMonitor(onPasteAccess)
                os.isWindows() -> WindowsClipboardWatcher(onPasteAccess)
                else -> ClipboardWatcher(onPasteAccess)
            }
        }
    }
}
