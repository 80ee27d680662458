/*
 * Collects chunk indices to acknowledge and passes them, lowest first, to a caller-supplied send
 * function in batches. enqueue adds an index and signals runLoop. runLoop waits briefly to fill a
 * batch, then calls processLoop. processLoop moves each batch from pending to inFlight and clears
 * it after send returns. drained completes once both sets are empty, and awaitDrain suspends on
 * it.
 */
package obrenex.lightshare.internet

import java.util.TreeSet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

class AckBatcher {
    private val flushDelayMs = 150L
    private val maxBatchSize = 64

    private val lock = Any()
    private val pending = TreeSet<Long>()
    private val inFlight = TreeSet<Long>()
    /**
     * A CONFLATED channel holds at most one signal, so many enqueues between receives wake runLoop
     * once, and trySend never suspends.
     */
    private val signals = Channel<Unit>(Channel.CONFLATED)
    @Volatile
    var drained = CompletableDeferred<Unit>()
        private set

    val pendingCount: Int get() = synchronized(lock) { pending.size }

    fun enqueue(chunkIndex: Long) {
        synchronized(lock) {
            pending.add(chunkIndex)
            // A completed deferred can't be reset, so new work after a drain gets a fresh one, and
            // later awaiters wait for it.
            if (drained.isCompleted) drained = CompletableDeferred()
        }
        signals.trySend(Unit)
    }

    fun drainAll(): List<Long> {
        synchronized(lock) {
            // The result is ascending, for example pending {5, 9} plus inFlight {2} gives [2, 5,
            // 9].
            val all = (pending + inFlight).sorted()
            pending.clear()
            inFlight.clear()
            return all
        }
    }

    private fun takeBatch(): List<Long> =
        synchronized(lock) {
            // TreeSet iterates in ascending order, so each batch takes the lowest pending indices.
            val batch =
                pending
                    .asSequence()
                    .take(64)
                    .toList()
            pending.removeAll(batch.toSet())
            inFlight.addAll(batch)
            batch
        }

    /** Sends pending entries in batches; each batch leaves the in-flight set once [send] returns. */
    suspend fun processLoop(send: suspend (List<Long>) -> Unit) {
        var completed: List<Long>? = null
        while (true) {
            // Removal waits until the next pass, so a batch stays in inFlight, where drainAll can
            // still see it, for the whole of send.
            if (completed != null) {
                synchronized(lock) {
                    inFlight.removeAll(completed.toSet())
                    if (pending.isEmpty() && inFlight.isEmpty()) drained.complete(Unit)
                }
                completed = null
            }
            val batch = takeBatch()
            if (batch.isEmpty()) break
            send(batch)
            completed = batch
        }
    }

    suspend fun awaitDrain(connected: Boolean) {
        if (!connected) return
        drained.await()
    }

    /** On each signal, waits up to [flushDelayMs] for a full batch, then flushes. */
    suspend fun runLoop(send: suspend (List<Long>) -> Unit): Nothing {
        while (true) {
            signals.receive()
            if (pendingCount == 0) continue
            withTimeoutOrNull(flushDelayMs) {
                // This exits when 64 indices are pending or when the 150 ms timeout cancels it,
                // and processLoop runs either way.
                while (pendingCount < maxBatchSize) signals.receive()
            }
            processLoop(send)
        }
    }
}
