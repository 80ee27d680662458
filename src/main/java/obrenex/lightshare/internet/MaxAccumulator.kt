/*
 * Consumes chunk values from a channel until it closes. For each value, it passes the value to
 * window.request under the lock and keeps the running maximum. When countFresh reports fewer fresh
 * values than the following pending batch holds, it signals the channel receiver. It then uploads
 * the chunk and marks it in the bitmap under the owner's lock.
 */
package obrenex.lightshare.internet

import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MaxAccumulator(
    private val lock: Mutex,
    private val owner: ChunkedUploader,
    private val scope: CoroutineScope,
    private val accumulator: AtomicLong,
    private val pending: List<Long>,
    private val signals: Channel<Unit>,
    private val window: FlowWindow,
    private val values: Channel<Long>,
    private val bitmap: ChunkBitmap,
) : (suspend () -> Unit) {

    override suspend operator fun invoke() {
        while (true) {
            // 4294967295L is a sentinel: it triggers uploadWholeFile instead of a chunk upload.
            val value = lock.withLock {
                // receiveCatching yields null once the channel is closed, so the break ends the
                // loop.
                values.receiveCatching().getOrNull()?.also { v ->
                    if (v != 4294967295L) window.request(v)
                }
            } ?: break

            if (value == 4294967295L) {
                owner.uploadWholeFile(scope)
                continue
            }

            // Keeps the accumulator at the largest value seen; for example, 5 then 3 leaves 5.
            accumulator.accumulateAndGet(value) { left, right -> max(left, right) }

            val batch = CacheFileUtils.sliceAfter(pending, value, 16)
            val fresh = owner.api.countFresh(batch)

            if (fresh < batch.size) {
                signals.trySend(Unit)
            }

            owner.uploadChunk(value, window, scope) { pending.filterNot(bitmap::isSet) }
            // Set only after uploadChunk returns, so its pending filter still sees this value
            // unset.
            owner.lock.withLock { bitmap.set(value) }
        }
    }
}
