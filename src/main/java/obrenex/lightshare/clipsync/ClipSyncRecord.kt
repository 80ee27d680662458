package obrenex.lightshare.clipsync

/** A one-off notice about a single clip. */
enum class ClipSyncRecord {
    /** The clip could not be sent. */
    SendFailed,

    /** The clip is over the size limit. */
    TooLarge,
}
