package obrenex.lightshare.server

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets only one run hold the guard at a time.
 */
object RunGuard {
    private val running = AtomicBoolean(false)

    /**
     * Take the guard if nobody holds it.
     *
     * `compareAndSet` exchanges the value only when it still holds what we
     * expect and reports whether it did, as one atomic step, which a `get`
     * followed by a `set` cannot be.
     */
    fun tryAcquire(): Boolean = running.compareAndSet(false, true)

    /**
     * Clears the flag whoever holds it, so only a caller whose tryAcquire returned true should
     * call this.
     */
    fun release() = running.set(false)
}
