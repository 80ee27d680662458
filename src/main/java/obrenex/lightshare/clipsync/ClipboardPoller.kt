package obrenex.lightshare.clipsync

import obrenex.lightshare.utils.LogStore

// Shared polling machinery for clipboard access. Subclasses implement
// readClipboard() to read the clipboard.
abstract class ClipboardPoller(
    private val pollPeriodMs: Long,
    private val threadName: String,
) : ClipWatcher {

    /**
     * Guards readClipboard, prepare, the hooks and the whole write-and-retry in handleContent, so
     * a poll never reads while a write is in progress.
     */
    protected val lock = Any()

    @Volatile private var pollThread: Thread? = null
    @Volatile private var listener: ((ClipContent) -> Unit)? = null
    protected var snapshot: PixelKey? = null
        private set

    @Volatile private var callback: (() -> Unit)? = null
    fun setCallback(callback: (() -> Unit)?) { this.callback = callback }
    protected fun invokeCallback() {
        try { callback?.invoke() } catch (_: Throwable) {}
    }

    protected abstract fun readClipboard(): ClipContent?

    // Subclass prep step. Runs under lock before polling starts and after each write.
    protected abstract fun prepare()

    // Optional hooks, run under lock once polling has started and after it has stopped.
    protected open fun onStarted() {}
    protected open fun onStopped() {}

    override fun setListener(listener: (ClipContent) -> Unit) {
        synchronized(lock) {
            this.listener = listener
            // Only the first call starts a thread; later calls just swap the listener the running
            // loop reads.
            if (pollThread == null) {
                prepare()
                val t = Thread({
                    // The pollThread field doubles as the liveness flag: once it
                    // no longer points at this thread, the loop ends.
                    while (pollThread === Thread.currentThread()) {
                        try {
                            Thread.sleep(pollPeriodMs)
                        } catch (_: InterruptedException) {
                            break
                        }
                        val content = try {
                            // Waits for any write in handleContent to finish before reading.
                            synchronized(lock) { readClipboard() }
                        } catch (t: Throwable) {
                            LogStore.append('D', "DEBUG", "ClipSync: clipboard poll failed: ${t.message}")
                            // A failed read is logged and retried after the next period; a null
                            // result is skipped the same way.
                            continue
                        } ?: continue
                        // Read fresh on each round, so a replaced listener takes effect at once
                        // and a stop leaves it null.
                        val l = this.listener
                        try { l?.invoke(content) } catch (_: Throwable) {}
                    }
                }, threadName)
                // A daemon thread does not keep the process alive on exit.
                t.isDaemon = true
                // Set before start, or the loop could check pollThread before it names this thread.
                pollThread = t
                t.start()
                onStarted()
            }
        }
    }

    /**
     * Stops polling: clearing pollThread ends the loop at its next check, and the interrupt cuts
     * short its sleep.
     */
    override fun start() {
        val t: Thread?
        synchronized(lock) {
            t = pollThread
            pollThread = null
            listener = null
        }
        t?.interrupt()
        synchronized(lock) { onStopped() }
    }

    // Writes the content through the shared clipboard helper; subclasses can override.
    protected open fun verify(content: ClipContent): ClipboardHelper.SyncResult =
        ClipboardHelper.writeClipboard(content)

    override fun handleContent(content: ClipContent): Boolean {
        synchronized(lock) {
            // Retry the write a few times before giving up.
            var r = verify(content)
            var attempt = 1
            while (!r.success && attempt < WRITE_ATTEMPTS) {
                // An interrupt ends retrying and keeps the last result.
                try { Thread.sleep(WRITE_RETRY_DELAY_MS) } catch (_: InterruptedException) { break }
                r = verify(content)
                attempt++
            }
            if (r.success) {
                // On failure the previous snapshot is kept.
                snapshot = r.pixelKey
            }
            prepare()
            return r.success
        }
    }

    companion object {
        private const val WRITE_ATTEMPTS = 3
        private const val WRITE_RETRY_DELAY_MS = 150L
    }
}
