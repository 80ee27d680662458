/*
 * Runs the connect handshake for one peer: it seeds local candidates, records the local id, sends
 * connect_ok carrying the encoded session and waits, then stores the reply body before
 * finishConnect.
 */
package obrenex.lightshare.clipsync

/**
 * 叫门：取候选→发 connect_ok 并等回包→记下对端回包→完成连接。
 * 取候选失败按空列表处理。
 */
internal class ConnectLambda(
    private val peer: PeerSession,
    private val manager: ClipSyncManager,
) {

    suspend operator fun invoke() {
        peer.seedCandidates(runCatching { manager.channel.gatherCandidates(false) }.getOrDefault(emptyList()))
        peer.setLocalId(manager.localId())

        val body = manager.sendAndAwait(
            peer,
            "connect_ok",
            SyncSignalCodec.encodeSession(
                manager.localDevice(),
                peer.localCandidates(),
                peer.isCloud,
            ),
        )
        peer.setRemoteBody(body)
        manager.finishConnect(peer)
    }
}
