package obrenex.lightshare.clipsync

import java.net.InetAddress
import java.net.InetSocketAddress
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.OperatingSystem

/** TLS listener for ClipSync connections on port 1976. */
class ClipSyncServer(
    private val provider: ClipSessionProvider,
    /** Null binds the wildcard address. */
    private val bindAddress: InetAddress? = null,
    private val port: Int = 1976,
) {

    /** Per-peer connection limiter. Released exactly once per accepted connection. */
    private val peerRegistry = KeyedLimiter()

    private val ipFilter = UploadCompanion()

    private var serverSocket: SSLServerSocket? = null
    private var scope: CoroutineScope? = null

    val isListening: Boolean
        @Synchronized get() = serverSocket?.isClosed == false

    /** @return Whether the listener is up. */
    @Synchronized
    fun start(): Boolean {
        if (isListening) return true
        return try {
            val socket = (provider.identity().sslContext.serverSocketFactory.createServerSocket() as SSLServerSocket).apply {
                // On Windows SO_REUSEADDR lets another socket bind the same port, so it is set
                // only on other systems.
                this.reuseAddress = !OperatingSystem.isWindows()
                needClientAuth = false
                wantClientAuth = false
            }
            try {
                socket.bind(InetSocketAddress(bindAddress, port), 50)
            } catch (e: Exception) {
                runCatching { socket.close() }
                throw e
            }
            serverSocket = socket
            // SupervisorJob keeps one failing connection from cancelling the others.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO).also { this.scope = it }
            // accept() blocks, so it runs on its own daemon thread, which won't keep the JVM
            // alive.
            Thread({ acceptLoop(socket, scope) }, "clipsync-$port-accept").apply {
                isDaemon = true
                start()
            }
            LogStore.append('D', "DEBUG", "ClipSync: listening on ${socket.localSocketAddress}")
            true
        } catch (e: Exception) {
            LogStore.append('D', "DEBUG", "ClipSync: can't listen on $port: ${e.message}")
            false
        }
    }

    @Synchronized
    fun stop() {
        // Closing the socket unblocks accept() and ends the accept loop.
        runCatching { serverSocket?.close() }
        serverSocket = null
        scope?.cancel()
        scope = null
    }

    /**
     * Accepts connections until the server socket is closed, backing off after failed
     * accepts. Peers that are filtered out or over their limit are closed right away.
     */
    private fun acceptLoop(socket: SSLServerSocket, scope: CoroutineScope) {
        var failStreak = 0
        while (!socket.isClosed) {
            val client = try {
                socket.accept() as SSLSocket
            } catch (e: Exception) {
                // stop() closing the socket makes accept throw; that ends the loop instead of
                // counting as a failure.
                if (socket.isClosed) break
                // Sleeps 100, 200, 400 up to 3200 ms, then 5000 ms once 100 shl 6 = 6400 passes
                // the cap.
                LogStore.append('D', "DEBUG", "ClipSync: accept failed: ${e.message}")
                // Capped exponential back-off so a failing accept can't become a CPU spin.
                runCatching { Thread.sleep(minOf(5_000L, 100L shl minOf(failStreak++, 6))) }
                continue
            }
            failStreak = 0
            val ip = ClipSyncNet.formatAddress(client.inetAddress)
            // The filter is checked first, so a filtered peer never takes a permit, and nothing is
            // left to release when either check fails.
            if (!ipFilter.isAllowed(ip) || !peerRegistry.tryAcquire(ip)) {
                runCatching { client.close() }
                continue
            }
            scope.launch { handleConnection(client, ip) }
        }
    }

    /**
     * Completes the TLS handshake and hands the connection to [provider]. The per-peer
     * permit is released and the socket closed however the connection ends.
     */
    private suspend fun handleConnection(socket: SSLSocket, ip: String) {
        var released = false
        // Both the session callback and the finally block call this, and the flag keeps the permit
        // from being released twice.
        val release = { if (!released) { released = true; peerRegistry.release(ip) } }
        try {
            val watchdog = ClipSyncNet.scheduleWatchdog(socket)
            try {
                withContext(Dispatchers.IO) {
                    // Read timeout only during the handshake; the session itself has none.
                    socket.soTimeout = 5000
                    socket.useClientMode = false
                    socket.startHandshake()
                    socket.soTimeout = 0
                }
            } finally {
                // Cancelled whether the handshake succeeds or throws.
                watchdog.cancel()
            }
            // If the socket was closed during the handshake, no session is started.
            if (socket.isClosed) return

            provider.runSession(
                session = createSession(socket),
                item = ClipSyncItem.LAN,
                roster = null,
            ) { release() }
        } catch (e: Exception) {
            LogStore.append('D', "DEBUG", "ClipSync: $port connection ended: ${e.message}")
        } finally {
            release()
            runCatching { socket.close() }
        }
    }
}
