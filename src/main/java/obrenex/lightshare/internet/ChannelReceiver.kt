/*
 * Each Unit received on the signal channel triggers one fetch through owner.api.fetchChunked, with
 * a batch of up to 128 pending values cut by CacheFileUtils.sliceAfter after the current maxValue.
 */
package obrenex.lightshare.internet

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

internal class ChannelReceiver(
    private val signals: Channel<Unit>,
    private val owner: ChunkedUploader,
    private val pending: List<Long>,
    private val maxValue: AtomicLong,
) : (suspend (CoroutineScope) -> Unit) {

    override suspend operator fun invoke(receiverScope: CoroutineScope) {
        while (true) {
            // receive suspends until a signal arrives; on a closed channel it throws, ending the
            // loop.
            signals.receive()
            // Failures of a single fetch are swallowed so the loop keeps serving signals.
            runCatching {
                val batch = CacheFileUtils.sliceAfter(pending, maxValue.get(), 128)
                owner.api.fetchChunked(batch, 64)
            }
        }
    }
}
