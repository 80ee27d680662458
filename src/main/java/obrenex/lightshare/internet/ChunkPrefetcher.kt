/*
 * Prefetches chunks while a manifest is produced. A set number of worker coroutines take chunk
 * indices from a channel, and each worker stores at most one fetched chunk, with a timestamp, in a
 * shared map sorted by index. When onManifest returns, the workers are told to stop and are
 * joined. The held chunks stay until drainEntries hands them over in index order and reports how
 * many there were and how old the oldest is. Any failure clears them.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import java.util.TreeMap

class ChunkPrefetcher private constructor(
    private val workers: Int,
    private val clock: () -> Long,
) {
    /**
     * Stamps come from System.nanoTime, so ages are differences of monotonic nanoseconds, not wall
     * time.
     */
    constructor(workers: Int) : this(workers, System::nanoTime)

    class Chunk(val plain: ByteArray, val downloadNs: Long)

    private class Entry(val chunk: Chunk, val stampNs: Long)

    /**
     * Workers write this concurrently, so every access locks on the map itself.
     */
    private val entries = TreeMap<Long, Entry>()

    suspend fun <M> runWorkers(
        requests: ReceiveChannel<Long>,
        onManifest: suspend () -> M,
        fetch: suspend (Long) -> Chunk?,
    ): M {
        // workers <= 0: run `onManifest` inline, don't prefetch at all
        if (workers <= 0) return onManifest()

        // held entries stay for drainEntries on success and are dropped on failure
        return try {
            coroutineScope {
                val signalDone = CompletableDeferred<Unit>()
                val fetchJobs = List(workers) {
                    launch {
                        while (true) {
                            // Whichever is ready first wins: the stop signal or a closed channel
                            // yields null and ends this worker.
                            val idx = select<Long?> {
                                signalDone.onAwait { null }
                                requests.onReceiveCatching { it.getOrNull() }
                            } ?: break
                            // A null fetch skips that index, and the worker takes another request.
                            val chunk = fetch(idx) ?: continue
                            synchronized(entries) { entries[idx] = Entry(chunk, clock()) }
                            // each worker holds at most one chunk
                            break
                        }
                    }
                }

                val manifest = onManifest()

                // onManifest is finished: stop the workers instead of letting them drain the channel
                signalDone.complete(Unit)
                fetchJobs.joinAll()
                manifest
            }
        } catch (e: Throwable) {
            clear()
            throw e
        }
    }

    suspend fun drainEntries(onDrain: suspend (Long, Chunk) -> Unit): Pair<Int, Long>? {
        // Taking a snapshot and clearing under the lock lets onDrain run outside it.
        val taskEntries = synchronized(entries) {
            val taskEntries = entries.toList()
            entries.clear()
            taskEntries
        }
        if (taskEntries.isEmpty()) return null

        val now = clock()
        // Stamps of 5_000_000 and 9_000_000 ns drained at 12_000_000 give 7 ms.
        val waitAgeMs = (now - taskEntries.minOf { it.second.stampNs }) / 1_000_000
        taskEntries.forEach { (idx, entry) -> onDrain(idx, entry.chunk) }
        return taskEntries.size to waitAgeMs
    }

    fun clear() {
        synchronized(entries) { entries.clear() }
    }

    companion object {
        fun describe(count: Int, waitAgeMs: Long): String = "held $count before the manifest (+$waitAgeMs ms)"
    }
}
