package obrenex.lightshare.internet

import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlin.math.floor
import kotlin.math.max

/**
 * Adaptive in-flight window gating a pipeline of chunk transfers.
 *
 * Each chunk takes a slot when it is admitted and holds it until it is released
 * through [recordSample], [shrinkWindow] or [release].
 *
 * Waiters from [awaitChunk] and from [request] share one queue keyed by chunk
 * number and are admitted lowest chunk first, up to [window]; [cancel] drops a
 * request again.
 *
 * Only sequential batches adapt ([recordSample]); others stay at [startWindow].
 * Pure state holder; the transfer loops own the I/O.
 */
internal class FlowWindow(
    first: Int,
    full: Int,
    private val chunkBytes: Long,
    private val sequential: Boolean,
) {
    /**
     * Floored at 1 so coerceIn on the next line gets a valid range and the window can never drop
     * to 0.
     */
    private val totalChunks = full.coerceAtLeast(1)

    /**
     * Non-sequential batches admit every chunk at once; a sequential start is clamped to
     * 1..totalChunks.
     */
    private val startWindow = if (sequential) first.coerceIn(1, totalChunks) else totalChunks

    // Reported as adaptive only for sequential batches with chunks up to 4 MiB.
    private val adaptive = sequential && chunkBytes <= 4_194_304L

    private var window = startWindow
    private var inFlight = 0
    private var smoothedRate: Double? = null
    /**
     * Sorted by chunk number, so pollFirstEntry always admits the lowest waiting chunk.
     */
    private val pendingQueue = TreeMap<Long, CompletableDeferred<Unit>>()
    /**
     * Tickets from request that no awaitChunk has taken over yet.
     */
    private val requested = HashMap<Long, CompletableDeferred<Unit>>()

    fun startWindow(): Int = startWindow
    fun adaptive(): Boolean = adaptive

    @Synchronized
    fun window(): Int = window

    /**
     * Declare interest in [chunk] before awaiting it. The request joins the queue
     * and is admitted when a slot opens; the matching [awaitChunk] then returns at
     * once. Idempotent; an admitted request holds its slot until it is released.
     */
    @Synchronized
    fun request(chunk: Long) {
        // Also skips a chunk already queued by awaitChunk, so no second ticket replaces the first.
        if (chunk in requested || chunk in pendingQueue) return
        val ticket = CompletableDeferred<Unit>()
        requested[chunk] = ticket
        pendingQueue[chunk] = ticket
        admitPending()
    }

    /**
     * Drop a not-yet-awaited request for [chunk]: a queued one leaves the queue,
     * one that was already admitted gives its slot back.
     */
    @Synchronized
    fun cancel(chunk: Long) {
        val ticket = requested.remove(chunk) ?: return
        // A ticket that is no longer queued but is completed already holds a slot, so it is given
        // back. A still-queued one only leaves the queue.
        if (pendingQueue.remove(chunk) == null && ticket.isCompleted) {
            inFlight -= 1
            admitPending()
        }
    }

    /**
     * Suspends until [chunk] is admitted, taking over an earlier [request] for it
     * or queueing a fresh one. On cancellation the queued place is dropped or the
     * slot already taken is returned.
     */
    suspend fun awaitChunk(chunk: Long) {
        val ticket = synchronized(this) {
            // A ticket taken over from request may already be completed, so await returns at once.
            requested.remove(chunk) ?: CompletableDeferred<Unit>().also {
                pendingQueue[chunk] = it
                admitPending()
            }
        }
        try {
            ticket.await()
        } catch (cancellation: CancellationException) {
            synchronized(this) {
                // Cancellation can land after admission; the slot taken then must be returned or
                // inFlight never drops.
                if (pendingQueue.remove(chunk) == null && ticket.isCompleted) {
                    inFlight -= 1
                    admitPending()
                }
            }
            throw cancellation
        }
    }

    /** Feed the adaptation controller with one finished chunk's wire time, then
     *  always releases the chunk's slot (even on failure). Samples still flying
     *  [inFlight] competed for the gets, so drain scales by how many overlapped. */
    @Synchronized
    fun recordSample(bytes: Long, elapsed: Double, minBytes: Long) {
        if (sequential && elapsed > 0 && bytes >= minBytes) {
            // inFlight still counts this chunk, since its slot is released below. Example:
            // 4,194,304 bytes in 2 s with 3 in flight gives 6,291,456 B/s.
            val rate = bytes * inFlight / elapsed
            // Equal weight for the new sample and the old estimate.
            val smoothed = smoothedRate?.let { (it + rate) / 2.0 } ?: rate
            smoothedRate = smoothed
            // Enough chunks to keep roughly four seconds of transfer in flight.
            val target = floor(smoothed * 4.0 / chunkBytes.coerceAtLeast(1))
            window = target.coerceIn(1.0, totalChunks.coerceAtLeast(1).toDouble()).toInt()
        }
        // Runs after the sample so the rate above included this chunk.
        onChunkFinished()
    }

    /** Halve the window and drop the rate estimate (sequential batches only).
     *  Always releases the chunk's slot. Returns the old and the new window. */
    @Synchronized
    fun shrinkWindow(): Pair<Int, Int> {
        val old = window
        if (sequential) {
            // Example: 5 becomes 2; 1 stays 1.
            window = (window / 2).coerceAtLeast(1)
            // The next sample then starts a fresh estimate instead of averaging with the
            // pre-failure rate.
            smoothedRate = null
        }
        onChunkFinished()
        return old to window
    }

    /** Release a chunk's window slot without touching the rate estimate — for
     *  outcomes that say nothing about the per-stream rate. */
    @Synchronized
    fun release() = onChunkFinished()

    /**
     * Expected milliseconds to move [bytes] over one stream, plus 500 ms slack.
     * The rate estimate is shared by `inFlight` parallel streams, so it is split
     * between them; without an estimate 1 MiB/s is assumed.
     */
    @Synchronized
    fun estimateDelay(bytes: Long): Long {
        // Avoids dividing by zero when nothing is in flight.
        val parallelStreams = max(inFlight, 1).toDouble()
        val perStreamRate = smoothedRate?.takeIf { it > 0 }?.div(parallelStreams)
            ?: 1_048_576.0
        // Example: 2,097,152 bytes with no estimate gives 2000 + 500 = 2500 ms.
        return (bytes / perStreamRate * 1000.0).toLong() + 500L
    }

    private fun onChunkFinished() {
        // Floored so a release with no admitted slot cannot drive inFlight negative.
        inFlight = max(0, inFlight - 1)
        admitPending()
    }

    /**
     * Admit queued waiters up to the window, lowest chunk first. Called whenever
     * a slot may have opened or a waiter was queued.
     */
    private fun admitPending() {
        // After a shrink, inFlight can exceed the window; nothing is admitted until enough slots
        // are released.
        while (inFlight < window) {
            val (_, ticket) = pendingQueue.pollFirstEntry() ?: return
            inFlight += 1
            ticket.complete(Unit)
        }
    }

    companion object {
        /** Trace line for a failed put and the window change that followed. */
        fun describeFailure(chunk: Int, elapsedSeconds: Double, from: Int, to: Int): String =
            "put failed $chunk after ${String.format(Locale.ROOT, "%.1f", elapsedSeconds.coerceAtLeast(0.0))} s, $from → $to in flight"
    }
}
