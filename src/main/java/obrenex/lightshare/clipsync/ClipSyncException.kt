package obrenex.lightshare.clipsync

/** Raised when clip sync fails. */
class ClipSyncException(message: String) : Exception(message)
