/*
 * LAN transport: it looks up candidate addresses for the paired peer's fingerprint and builds one
 * pinned connect attempt per distinct address. The session then receives all of these attempts to
 * connect.
 */
package obrenex.lightshare.clipsync

class LanSyncTransport private constructor(
    private val session: ClipSession,
    private val addressResolver: (String) -> List<String>,
    private val portProvider: () -> Int,
) : SyncTransport {

    companion object {
        private fun defaultPort(): Int = 1976
    }

    /**
     * The public constructor fixes the port at 1976.
     */
    constructor(session: ClipSession, resolver: (String) -> List<String>) : this(session, resolver, ::defaultPort)

    override val mode: ClipSyncItem = ClipSyncItem.LAN

    override fun isAvailable(): Boolean = true

    /**
     * Returns 0 ms for an immediate retry, and 8000 ms otherwise.
     */
    override fun retryDelay(immediate: Boolean): Long = if (immediate) 0L else 8000L

    /**
     * LAN gets no timeout, and any other mode gets 30 s.
     */
    override fun timeoutFor(item: ClipSyncItem): Long? = when (item) {
        ClipSyncItem.LAN -> null
        else -> 30_000L
    }

    override suspend fun sync(): SyncResult {
        val pair = session.pairRecord() ?: return SyncResult.NotPaired
        // distinct stops repeated addresses from producing repeated attempts.
        val addresses = addressResolver(pair.fingerprint).distinct()
        if (addresses.isEmpty()) return SyncResult.Unreachable
        val port = portProvider()
        val attempts = addresses.map { address -> ClipSyncNet.createConnectAttempt(address, pair.fingerprint, port) }
        return session.connectTo(ClipSyncItem.LAN, attempts)
    }
}
