package obrenex.lightshare.clipsync

/** Size limit of a signal body by its message type: small control messages or large payloads. */
internal object SignalTypes {
    /**
     * These control types get the 4 KiB limit. Any other type, unknown ones included, gets 96 KiB.
     */
    private val messageTypes = setOf(
        "invite", "invite_wait", "invite_ok", "invite_no",
        "connect", "connect_ok", "connect_no", "cand", "bye"
    )
    private const val max_message = 4 * 1024
    private const val max_large = 96 * 1024

    @JvmStatic
    fun sizeFor(type: String): Int = if (type in messageTypes) max_message else max_large
}
