package obrenex.lightshare.clipsync

/**
 * Sends the clips to every peer, best-effort: a send that fails is ignored and the next peer
 * is tried.
 */
private class SendClipsLambda(private val peers: List<SyncSession>, private val clips: List<String>) {
    suspend operator fun invoke() {
        for (peer in peers) {
            try {
                // Throwable is caught, so one peer's failure, cancellation included, never stops
                // the remaining sends.
                peer.sendPayload(SyncMessage.ClipsMessage(clips))
            } catch (_: Throwable) {
            }
        }
    }
}
