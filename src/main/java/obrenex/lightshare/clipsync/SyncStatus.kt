package obrenex.lightshare.clipsync

/** Where clip sync stands with the partner. */
enum class SyncStatus {
    Unpaired,

    /** Paired, no link yet. */
    Waiting,
    Connecting,
    Synced,

    /** Paused on this device or on the partner's. */
    Paused,
}
