package obrenex.lightshare.clipsync

import obrenex.lightshare.utils.TlsIdentity

/** What the LAN listener needs from its host. */
interface ClipSessionProvider {
    fun identity(): TlsIdentity

    /**
     * Runs one accepted link until it ends. [roster] is the partner the link was set up for, or
     * null when the peer still has to say hello; [onReady] is called once the peer is admitted.
     */
    suspend fun runSession(session: FramedLink, item: ClipSyncItem, roster: PairRecord?, onReady: () -> Unit)
}
