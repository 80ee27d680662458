/*
 * Drains sequence numbers from the session's ack channel and downloads each one's chunk. After
 * every item it closes the channel once the ack tracker, read under the session lock, reports
 * full.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class AckSenderLoop(
    private val owner: TransferSession,
    private val manifest: Manifest,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        val ackChannel = owner.ackChannel
        for (seq in ackChannel) {
            val success = owner.downloadChunk(manifest, seq, scope)
            if (!success) {
                // A failed download drops seq from the acknowledged set under the shared lock.
                synchronized(owner.lock) {
                    val completedOffsets = owner.acknowledged
                    completedOffsets.remove(seq)
                }
            }
            val shouldClose =
                synchronized(owner.lock) {
                    owner.ackTracker.isFull()
                }
            if (shouldClose) {
                ackChannel.close()
            }
        }
    }
}
