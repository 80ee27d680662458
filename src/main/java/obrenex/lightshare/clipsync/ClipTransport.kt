package obrenex.lightshare.clipsync

/**
 * Moves the bytes for a clip to the partner.
 */
interface ClipTransport {

    /**
     * Push the clip's bytes to the partner; true on success.
     */
    suspend fun offerClip(session: SyncSession, entry: ClipEntry, payload: ClipPayload): Boolean

    /** Hands [msg] for the clip to the session. */
    fun announceClip(session: SyncSession, msg: SyncMessage.ClipMessage)
}
