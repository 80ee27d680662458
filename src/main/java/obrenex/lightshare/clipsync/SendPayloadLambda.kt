package obrenex.lightshare.clipsync

/**
 * Sends one clip, with its timestamp, to a single peer.
 */
private class SendPayloadLambda(
    private val sender: SyncSession,
    private val text: String,
    private val timestamp: Long,
) {
    suspend operator fun invoke() {
        // Nothing is caught here; a failure from sendClip reaches the caller.
        sender.sendClip(text, timestamp)
    }
}
