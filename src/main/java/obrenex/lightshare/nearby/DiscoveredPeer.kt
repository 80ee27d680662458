package obrenex.lightshare.nearby

/**
 * A discovered peer with the addresses and names it is known by.
 */
class DiscoveredPeer(
    @Volatile var owner: WifiSnapshot?, val name: String?
) {
    /** Set once the peer has been closed. */
    @Volatile
    var isClosed = false
        private set

    /**
     * Only sets the flag; the addresses and aliases are left in place.
     */
    fun close() {
        isClosed = true
    }

    @Volatile
    var priority = 0

    /** The addresses the peer was seen at, in the order they were added. */
    val addresses = linkedSetOf<String>()

    /** Every name the peer answers to. */
    val aliases = linkedSetOf<String>()

    /**
     * The connected and scanned flags only ever go from false to true; nothing here clears them.
     */
    @Volatile
    var isConnected = false
        private set

    fun markConnected() {
        isConnected = true
    }

    @Volatile
    var isScanned = false
        private set

    fun markScanned() {
        isScanned = true
    }

    /** The most recently added address. */
    val lastAddress: String? get() = addresses.lastOrNull()

    /** Whether [alias] answers to any of the names the peer presented. */
    fun matchesAlias(alias: String): Boolean = aliases.any {
        // The exact comparison runs first, so Matcher is consulted only when the names differ.
        it == alias || Matcher.matches(it, alias)
    }
}
