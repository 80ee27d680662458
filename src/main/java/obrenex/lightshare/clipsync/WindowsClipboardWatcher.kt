package obrenex.lightshare.clipsync

import obrenex.lightshare.utils.Logger

private const val CLIPSYNC_CLIPBOARD_NAME = "clipsync-clipboard"

internal class WindowsClipboardWatcher(private val onAccess: (AccessState) -> Unit) : ClipboardPoller(500L, CLIPSYNC_CLIPBOARD_NAME)  {
	/**
	 * A sequence number is never negative, so -1 never matches one, and the first poll always
	 * reads.
	 */
	private var lastSequence: Long = -1L
	private var errorCount: Int = 0

	/**
	 * Lazily bound so merely constructing the watcher never touches the win32 clipboard.
	 */
	private val clipboard: ClipboardNative? by lazy {
		try {
			ClipboardNative()
		} catch (e: Throwable) {
			Logger.instance.d { "ClipSync: no clipboard access: ${e.message}" }
			null
		}
	}

	override val pasteAccess: AccessState get() = if (clipboard == null) AccessState.Unavailable else AccessState.Allowed
	override fun prepare() {
		lastSequence = try {
			clipboard?.sequenceNumber() ?: -1L
		} catch (_: Throwable) {
			-1L
		}
		errorCount = 0
	}

	override fun onStarted() {
		if (clipboard == null) {
			onAccess.invoke(AccessState.Unavailable)
		}
	}

	override fun readClipboard(): ClipContent? {
		val clipboard = this.clipboard ?: return null
		// This call sits outside the try, so its failures reach the caller instead of counting
		// toward errorCount.
		val sequence = clipboard.sequenceNumber()

		// the clipboard hasn't changed since we last read it, there is nothing to do
		if (sequence == lastSequence) return null

		try {
			// Opted-out content yields null, but lastSequence still advances, so that change is
			// not read again.
			val content = if (clipboard.isExcludedFromSync()) null else ClipboardHelper.readClipboard(
				snapshot, clipboard::getImageSize, clipboard::getTextLength)

			lastSequence = sequence
			errorCount = 0

			return content
		} catch (_: ClipboardHelper.TooLargeException) {
			// this change can't be shared, don't retry it
			lastSequence = sequence
			errorCount = 0
			invokeCallback()
		} catch (_: OutOfMemoryError) {
			lastSequence = sequence
			errorCount = 0
			invokeCallback()
		} catch (_: Exception) {
			// retry on the next polls, give up on this change after six failures
			errorCount++

			if (errorCount >= 6) {
				lastSequence = sequence
				errorCount = 0
			}
		}

		return null
	}
}
