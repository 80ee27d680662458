package obrenex.lightshare.clipsync

/** The channel a clip sync session runs over. */
enum class ClipSyncItem(
    /** Whether the session keeps the link alive with pings and its dead-link watchdog. */
    val enabled: Boolean,
) {
    /** A TLS link on the local network. */
    LAN(true),

    /** A tunnel set up through the hub. */
    DIRECT(true),

    /** Relayed through the hub; clip bodies go through the upload path. */
    CLOUD(false);

    /** Whether clip bodies may travel inline on this channel. */
    fun allowsContent(): Boolean = this != CLOUD

    fun describe(): String = name.lowercase()
}
