/*
 * Suspends until the peer session's reply deferred completes, then returns that reply.
 */
package obrenex.lightshare.clipsync

/**
 * 等对端的回包，拿回包体。
 */
internal class AwaitReplyLambda(
    private val peer: PeerSession,
) {

    suspend operator fun invoke(): Reply = peer.replyDeferred().await()
}
