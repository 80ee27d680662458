/*
 * Sends the peer a bye with reason replaced, suspends through sendAndAwait and discards its
 * result.
 */
package obrenex.lightshare.clipsync

/**
 * 给对端发 bye，原因是 replaced。
 */
internal class SendByeLambda(
    private val manager: ClipSyncManager,
    private val peer: PeerSession,
) {

    suspend operator fun invoke() {
        manager.sendAndAwait(peer, "bye", SyncSignalCodec.encodeReason("replaced"))
    }
}
