package obrenex.lightshare.clipsync

/**
 * Hands [text] to the given peers when there are any. Otherwise, if the listener allows the
 * record's device, passes the record and [text] on to the listener.
 */
private class DispatchPendingLambda(
    private val peers: List<SyncSession>,
    private val session: ClipSession,
    private val text: String,
    private val record: PairRecord,
) {
    suspend operator fun invoke() {
        // When any peer exists, the listener is never consulted or told about the record.
        if (peers.isNotEmpty()) {
            ClipSession.sendToPeers(peers, text)
        } else if (session.listener.isAllowedDevice(record.fingerprint)) {
            session.listener.onPaired(record, text)
        }
    }
}
