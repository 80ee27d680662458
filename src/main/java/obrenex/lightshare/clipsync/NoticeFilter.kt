package obrenex.lightshare.clipsync

/**
 * The notice is only shown while the status is `Waiting`.
 */
object NoticeFilter {
    fun noticeIfWaiting(state: ClipSyncState): Notice? {
        val notice = state.notice
        // Any other status hides the notice, even when one is stored.
        return if (state.status == SyncStatus.Waiting) notice else null
    }
}
