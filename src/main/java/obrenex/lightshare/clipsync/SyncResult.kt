package obrenex.lightshare.clipsync

/** How one attempt to reach the partner ended. */
sealed class SyncResult {
    /** A session ran and has ended. */
    data object Ended : SyncResult()
    data object NotPaired : SyncResult()
    data object Unreachable : SyncResult()
    data class Refused(val reason: ClipSyncKey) : SyncResult()
}
