package obrenex.lightshare.internet

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Helpers for running suspend blocks with their failures captured as [Result]s, and for
 * describing how a ticket was obtained.
 */
object SuspendRunner {

    /**
     * Runs [other] and, if given, [block], returning `other()` paired with [block]'s outcome as a
     * [Result] (null when [block] is null). With [concurrent], [block] is started first in a child
     * coroutine so the two overlap; otherwise [other] runs first and [block] after it. A failure in
     * [block] is returned as a [Result.failure] instead of being thrown; [other]'s exception
     * propagates normally. Cancellation is always rethrown.
     */
    suspend fun <T, P> runBoth(
        block: (suspend () -> T)?,
        concurrent: Boolean,
        other: suspend () -> P,
    ): Pair<P, Result<T>?> {
        if (!concurrent) {
            val other = other()
            return other to (block?.let { runCatchSafely(it) })
        }
        return coroutineScope {
            val deferred = block?.let {
                // UNDISPATCHED runs block on this thread up to its first suspension before other()
                // starts. Wrapping it in tryRun keeps a failure in block from cancelling the scope
                // and other.
                async(start = CoroutineStart.UNDISPATCHED) { tryRun(it) }
            }
            // If other() throws, coroutineScope cancels the still-running block child before
            // rethrowing.
            val other = other()
            other to deferred?.await()
        }
    }

    private suspend fun <T> runCatchSafely(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * For example, (true, 42) gives "ticket cached 42 ms".
     */
    fun describeTicket(cached: Boolean, ms: Long): String =
        "ticket ${if (cached) "cached" else "fetched"} $ms ms"

    /**
     * Runs [block] and returns its outcome as a [Result] instead of throwing an [Exception].
     * Cancellation is rethrown.
     */
    suspend fun <T> tryRun(block: suspend () -> T): Result<T> =
        runCatchSafely(block)
}
