package obrenex.lightshare.clipsync

/** A handshake waiting on the user's decision. */
data class PairPrompt(
    val id: Long,
    val fp: String,
    val info: LscInfo,
    // The code the peer sent, if any.
    val code: String?,
    // The name of the device this pairing would replace.
    val replaces: String?,
    val viaHub: Boolean,
)
