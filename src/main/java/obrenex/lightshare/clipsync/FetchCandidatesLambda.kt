/*
 * Pushes refreshed local candidates to a peer at most once per 2000 ms window since lastSeen, then
 * always forwards the supplied candidate list through sendCandidates.
 */
package obrenex.lightshare.clipsync

import obrenex.lightshare.internet.Candidate

/**
 * 取候选并推给对端。
 *
 * 距上次联系满 2s 才重新取本机候选（取失败按空列表）、记下时间并发 cand；之后总是把 [candidates] 发给对端。
 */
internal class FetchCandidatesLambda(
    private val manager: ClipSyncManager,
    private val peer: PeerSession,
    private val candidates: List<Candidate>,
) {

    suspend operator fun invoke() {
        // Example: lastSeen 1000 and clock 2999 give 1999, so there is no refresh; at clock 3000
        // it refreshes.
        if (manager.clock() - peer.lastSeen() >= 2000L) {
            peer.seedCandidates(runCatching { manager.channel.gatherCandidates(true) }.getOrDefault(emptyList()))
            peer.setLastSeen(manager.clock())
            manager.sendAndAwait(peer, "cand", SyncSignalCodec.encodeCandidates(peer.localCandidates()))
        }
        manager.sendCandidates(peer, candidates)
    }
}
