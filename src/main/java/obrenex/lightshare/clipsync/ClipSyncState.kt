package obrenex.lightshare.clipsync

/**
 * Everything the UI needs to render, in one immutable value.
 */
data class ClipSyncState(
    val partner: PairRecord? = null,
    val status: SyncStatus = SyncStatus.Unpaired,
    /** The active channel, or null. */
    val transport: ClipSyncItem? = null,
    /** A pairing in progress; null when none. */
    val pairing: ProbeState? = null,
    /** An incoming pairing awaiting the user's accept/decline; null when none. */
    val prompt: PairPrompt? = null,
    /** The most recent clip, for the partner row. */
    val lastClip: LastClip? = null,
    val notice: Notice? = null,
    val internetNotice: Notice? = null,
    /** Time of a clip that is still settling, or null when nothing is. */
    val pendingClipAt: Long? = null,
    val listening: Boolean = false,
    val pasteAccess: AccessState = AccessState.Allowed,
) {
    companion object {
        /**
         * Bitwise OR of the protocol version and the stable flag; bits set in both appear once.
         */
        const val FLAGS: Int = LscInfo.PROTOCOL_VERSION or PairRecord.STABLE_FLAG
    }
}
