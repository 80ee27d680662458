package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

private class AckSenderLoop(
    private val owner: TransferSession,
    private val manifest: Manifest,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        val ackChannel = TransferSession.getProgressChannel(owner)
        for (seq in ackChannel) {
            val success = TransferSession.downloadManifest(owner, manifest, seq, scope)
            // On failure, seq is removed from the completed offsets under the shared lock.
            if (!success) {
                synchronized(TransferSession.getLock(owner)) {
                    val completedOffsets = TransferSession.getCompletedOffsets(owner)
                    completedOffsets.remove(seq)
                }
            }
            val shouldClose =
                synchronized(TransferSession.getLock(owner)) {
                    TransferSession.getFileTarget(owner).isFull()
                }
            // The loop still drains already-buffered sequences after close; repeated close calls
            // have no effect.
            if (shouldClose) {
                ackChannel.close()
            }
        }
    }
}
