package obrenex.lightshare.clipsync

/** Why a pairing or a sync attempt failed. */
enum class ClipSyncKey {
    Busy, Declined, NoAnswer, Offline, Paused, Retry, Unreachable, Verify;

    companion object {
        /** The key for a refuse code from the peer. */
        fun fromCode(code: String): ClipSyncKey = when (code) {
            "BUSY" -> Busy
            "DECLINED" -> Declined
            "PAUSED" -> Paused
            "NOT_PAIRED" -> Declined
            else -> Verify
        }
    }
}

typealias PairFailure = ClipSyncKey
