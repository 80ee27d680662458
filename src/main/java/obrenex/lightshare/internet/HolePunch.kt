/*
 * Sets up direct TCP connections between two peers by simultaneous open. One listen socket on a
 * random high port accepts incoming connections and, through SO_REUSEPORT, also lends its port to
 * outgoing connects. gatherCandidates binds that socket, collects local IPv6 and site-local IPv4
 * addresses plus a public address learned from STUN, and caches the result in candidates. runPunch
 * registers a SecureChannel in probes and dials the peer's filtered candidates. Meanwhile the
 * accept loop offers each inbound connection to every registered channel, and runPunch returns
 * whatever session the channel produces. close stops everything, and later binds fail, so runPunch
 * then returns null.
 */
package obrenex.lightshare.internet

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.StandardSocketOptions
import kotlin.random.Random
import kotlin.time.TimeSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import obrenex.lightshare.ApiConfig

internal class HolePunch {
    /**
     * Every accept-loop, connection-handler and probe coroutine runs in this scope, so cancelling
     * it in close stops them all.
     */
    private val scope = AuthSessionManager.createScope()
    /**
     * Guards serverSocket, activeConnections, closed, bindFailures and probes; every block under
     * it is short and never suspends.
     */
    private val lock = Any()
    /**
     * Serializes candidate gathering so only one STUN round runs at a time.
     */
    private val mutex = Mutex()
    /**
     * Channels of runPunch calls still in progress; awaitPeerPunch offers each inbound first
     * message to these in list order.
     */
    private val probes = mutableListOf<SecureChannel>()

    private var serverSocket: ServerSocket? = null
    /**
     * Inbound connections currently handled by awaitPeerPunch, capped at 32; connections beyond
     * the cap are closed at once.
     */
    private var activeConnections = 0
    /**
     * Once true, bindListenSocket throws instead of creating a socket.
     */
    private var closed = false

    // Whether SO_REUSEPORT can be set on sockets here; any failure counts as unsupported.
    @Volatile
    private var reusePortSupported: Boolean = runCatching {
        Socket().use { it.supportedOptions().contains(StandardSocketOptions.SO_REUSEPORT) }
    }.getOrDefault(false)

    /**
     * Counts consecutive failures to bind an outgoing socket to the listen port; three in a row
     * turn reusePortSupported off.
     */
    private var bindFailures = 0

    @Volatile
    private var mappingType: String = "none"
    fun getMappingType(): String = mappingType

    @Volatile
    private var candidates: List<Candidate>? = null

    fun getCandidates(): List<Candidate> = candidates ?: emptyList()

    /**
     * Returns the cached list if present; otherwise runs a fresh gather, which yields an empty
     * list when gathering fails.
     */
    suspend fun getOrDiscoverCandidates(): List<Candidate> {
        candidates?.let { return it }
        return discoverCandidates()
    }

    /**
     * Gathering runs on the IO dispatcher. Any failure other than cancellation returns an empty
     * list and keeps the previous cache, for example after close, when bindListenSocket throws.
     */
    suspend fun discoverCandidates(): List<Candidate> = mutex.withLock {
        val found = runCatching {
            withContext(Dispatchers.IO) { gatherCandidates(this@HolePunch) }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        if (found != null) candidates = found
        return found ?: emptyList()
    }

    suspend fun runPunch(
        role: PlanCatalog,
        peerLabel: String,
        secret: ByteArray,
        hints: List<Candidate>,
        pool: List<Candidate>,
        spec: ProtocolSpec = ProtocolSpec.internetProtocol
    ): Tunnel? {
        // Reuses or creates the shared listen socket; if none can be bound, or this object is
        // closed, no punch is attempted.
        val localPort = withContext(Dispatchers.IO) {
            runCatching {
                bindListenSocket().localPort
            }.getOrNull()
        } ?: return null

        val channel = SecureChannel(role, peerLabel, secret, spec)
        // Registering before probing lets awaitPeerPunch match an inbound connection from the peer
        // to this channel.
        synchronized(lock) {
            probes.add(channel)
        }

        // The receiver waits 3000 ms and any other role 1500 ms; the same value also bounds each
        // per-target probe loop.
        val timeoutMs = if (role == PlanCatalog.RECEIVER) 3000L else 1500L

        try {
            // Per-target probes are children of probeJob, so cancelling probeJob stops every probe
            // loop.
            val probeJob = scope.launch {
                val targets = selectCandidates(hints, pool)
                for (target in targets) {
                    launch {
                        probeCandidate(target, localPort, channel, timeoutMs)
                    }
                }
            }

            // The channel can receive a socket from an outbound probe or from an inbound match;
            // awaitSession decides the result within timeoutMs.
            val tunnel = channel.awaitSession(timeoutMs)
            probeJob.cancel()
            return tunnel
        } finally {
            // Deregistering and closing run even on cancellation, so later inbound connections are
            // never matched to a finished channel.
            synchronized(lock) {
                probes.remove(channel)
            }
            channel.close()
        }
    }

    /**
     * The socket is detached under the lock but closed outside it; closing makes the blocked
     * accept throw, and the loop then sees isClosed and exits.
     */
    fun close() {
        val socket: ServerSocket?
        synchronized(lock) {
            closed = true
            socket = serverSocket
            serverSocket = null
        }
        runCatching {
            socket?.close()
        }
        scope.cancel()
    }

    /**
     * Returns the existing socket if one is bound. Otherwise it tries up to 16 random ports in the
     * dynamic range 49152–65535 and throws the last error if all fail.
     */
    private fun bindListenSocket(): ServerSocket = synchronized(lock) {
        check(!closed) { "direct path closed" }
        serverSocket?.let { return it }

        var lastError: Exception? = null
        repeat(16) {
            val candidate = ServerSocket()
            try {
                // Address and port reuse let connectTcp bind outgoing sockets to this same port,
                // so outbound attempts leave from the advertised port.
                candidate.reuseAddress = true
                if (reusePortSupported) {
                    candidate.setOption(StandardSocketOptions.SO_REUSEPORT, true)
                }
                // The upper bound 65536 is exclusive, so the port stays at or below 65535; the
                // backlog is 64.
                candidate.bind(InetSocketAddress(Random.nextInt(49152, 65536)), 64)

                serverSocket = candidate
                // One accept loop runs per bound socket and ends when the socket closes, the
                // socket is released, or the scope is cancelled.
                scope.launch {
                    var consecutiveFailures = 0
                    while (isActive) {
                        val accepted: Socket
                        try {
                            accepted = candidate.accept()
                        } catch (e: Exception) {
                            if (candidate.isClosed) break
                            consecutiveFailures++
                            if (consecutiveFailures >= 20) {
                                // After 20 failed accepts in a row the socket is dropped, so the
                                // next bindListenSocket picks a new port and candidates must be
                                // gathered again.
                                releaseListenSocket(candidate)
                                break
                            }
                            // The backoff doubles from 100 ms: failures 1 to 4 wait 100, 200, 400
                            // and 800 ms, and the fifth and later would wait 1600 ms but are
                            // capped at 1000 ms.
                            val backoff = minOf(100L shl minOf(consecutiveFailures - 1, 4), 1000L)
                            delay(backoff)
                            continue
                        }
                        consecutiveFailures = 0

                        // The slot is claimed under the lock, and the finally below gives it back
                        // even when the handler is cancelled.
                        val accept = synchronized(lock) {
                            if (activeConnections < 32) {
                                activeConnections++
                                true
                            } else {
                                false
                            }
                        }
                        if (accept) {
                            launch {
                                try {
                                    awaitPeerPunch(SocketStreams(accepted))
                                } finally {
                                    synchronized(lock) {
                                        activeConnections--
                                    }
                                }
                            }
                        } else {
                            runCatching {
                                accepted.close()
                            }
                        }
                    }
                }
                return candidate
            } catch (e: Exception) {
                runCatching {
                    candidate.close()
                }
                lastError = e
            }
        }
        throw lastError ?: IOException("no punch port")
    }

    /**
     * State is cleared only if this socket is still the current one, so a stale loop cannot
     * discard a newer socket; candidates go too because they advertise this socket's port.
     */
    private fun releaseListenSocket(socket: ServerSocket) {
        synchronized(lock) {
            if (serverSocket === socket) {
                serverSocket = null
                candidates = null
            }
        }
        runCatching { socket.close() }
    }

    /**
     * Reads a fixed 54-byte first message within 3 s. It then retries the registered channels
     * every 50 ms until one accepts it or 3 s have passed since the read began, which covers a
     * peer connecting before the matching runPunch registers its channel.
     */
    private suspend fun awaitPeerPunch(stream: SocketStreams) {
        val start = TimeSource.Monotonic.markNow()
        val buf = ByteArray(54)
        if (!stream.readFullyWithin(buf, 3000L)) {
            stream.close()
            return
        }

        while (true) {
            var matchedChannel: SecureChannel? = null
            var hello: ByteArray? = null

            synchronized(lock) {
                for (channel in probes) {
                    // A non-null result marks the channel that accepts this message, and the first
                    // such channel wins.
                    val decrypted = channel.encrypt(buf)
                    if (decrypted != null) {
                        matchedChannel = channel
                        hello = decrypted
                        break
                    }
                }
            }

            val matched = matchedChannel
            if (matched != null) {
                // The socket is handed over together with the bytes already consumed from it.
                matched.attachWithData(stream, hello!!)
                return
            }

            if (start.elapsedNow().inWholeMilliseconds >= 3000) {
                stream.close()
                return
            }

            try {
                delay(50)
            } catch (e: CancellationException) {
                stream.close()
                throw e
            }
        }
    }

    /**
     * Dials the target from the listen port about every 250 ms until a connect succeeds, the
     * channel closes or timeoutMs elapses. For example, an attempt that fails after 80 ms waits
     * 170 ms more, while one that uses its full 300 ms connect timeout retries at once.
     */
    private suspend fun probeCandidate(
        candidate: Candidate,
        localPort: Int,
        channel: SecureChannel,
        timeoutMs: Long
    ) {
        val start = TimeSource.Monotonic.markNow()
        while (!channel.isClosed() && start.elapsedNow().inWholeMilliseconds < timeoutMs) {
            val startAttempt = TimeSource.Monotonic.markNow()
            // NonCancellable keeps cancellation from landing between a successful connect and
            // attach, which would leave the socket with no owner.
            val ok = withContext(Dispatchers.IO + NonCancellable) {
                val socket = connectTcp(candidate.ip, candidate.port, localPort)
                if (socket != null) {
                    channel.attach(SocketStreams(socket))
                    true
                } else {
                    false
                }
            }
            if (ok) return

            val elapsed = startAttempt.elapsedNow().inWholeMilliseconds
            val gap = 250 - elapsed
            if (gap > 0) delay(gap)
        }
    }

    /**
     * With reuse on, the socket binds to localPort so the connect leaves from the listen port;
     * otherwise the OS picks the source port. Any failure, including an unparsable host, returns
     * null.
     */
    private fun connectTcp(host: String, port: Int, localPort: Int, timeoutMs: Int = 300): Socket? {
        val inetAddr = NetworkAddresses.parseAddress(host) ?: return null
        val socket = Socket()
        try {
            if (reusePortSupported) {
                try {
                    socket.reuseAddress = true
                    socket.setOption(StandardSocketOptions.SO_REUSEPORT, true)
                    socket.bind(InetSocketAddress(localPort))
                    synchronized(lock) {
                        bindFailures = 0
                    }
                } catch (e: IOException) {
                    // Three bind failures in a row disable port reuse for all later connects and
                    // for TCP STUN; a successful bind resets the count.
                    val disable = synchronized(lock) {
                        bindFailures++
                        bindFailures >= 3
                    }
                    if (disable) {
                        reusePortSupported = false
                    }
                    runCatching {
                        socket.close()
                    }
                    return null
                }
            }
            socket.tcpNoDelay = true
            socket.connect(InetSocketAddress(inetAddr, port), timeoutMs)
            return socket
        } catch (e: Exception) {
            runCatching {
                socket.close()
            }
            return null
        }
    }

    /**
     * Returns the first IPv4 address with its scope id stripped, or null if the lookup throws or
     * finds none.
     */
    private fun resolveIpv4(host: String): String? {
        return runCatching {
            InetAddress.getAllByName(host)
                .firstOrNull { it is Inet4Address }
                ?.let { NetworkAddresses.stripScopeId(it) }
        }.getOrNull()
    }

    private fun queryStunTcp(host: String, port: Int, localPort: Int): Pair<String, Int>? {
        // TCP STUN is useful only from the listen port, so it is skipped without reuse; the reply
        // then reports the public address and port of that TCP mapping.
        if (!reusePortSupported) return null
        val socket = connectTcp(host, port, localPort, 1000) ?: return null
        try {
            socket.soTimeout = 1000
            val txid = CryptoUtil.randomBytes(12)
            val request = StunCodec.buildBindingRequest(txid)
            socket.getOutputStream().write(request)

            val inputStream = socket.getInputStream()
            val header = inputStream.readNBytes(20)
            val msgLen = StunCodec.parseMessageLength(header)
            // msgLen is treated as the whole message size including the 20-byte header; a value
            // outside 20..1024 or a short body gives null.
            if (msgLen in 20..1024) {
                val body = inputStream.readNBytes(msgLen - 20)
                if (body.size == msgLen - 20) {
                    return StunCodec.parseBindingResponse(header + body, txid)
                }
            }
            return null
        } catch (e: Exception) {
            return null
        } finally {
            runCatching {
                socket.close()
            }
        }
    }

    companion object {
        /**
         * Both lists are fixed when the companion initialises, and a non-empty lightshare.stun
         * replaces the TCP and UDP lists alike with its single server.
         */
        private val tcpStunServers = stunServers(listOf("stun.cloudflare.com" to 3478))
        private val udpStunServers = stunServers(listOf("stun.l.google.com" to 19302, "stun.cloudflare.com" to 3478))

        // The setting lightshare.stun (host:port) takes the place of the fixed STUN servers.
        private fun stunServers(fixed: List<Pair<String, Int>>): List<Pair<String, Int>> =
            ApiConfig.stunServer().takeIf { it.isNotEmpty() }?.let { listOf(it.substringBeforeLast(':') to it.substringAfterLast(':').toInt()) } ?: fixed
        /**
         * Two UDP attempts: the first waits 500 ms for a reply, the second 1000 ms.
         */
        private val retryTimeoutsMs = listOf(500, 1000)

        /**
         * The request is resent on each attempt, and a timeout or a reply that
         * parseBindingResponse rejects for this txid moves on to the next attempt. Any other error
         * returns null.
         */
        private fun queryStunUdp(host: String, port: Int): Pair<String, Int>? {
            val txid = CryptoUtil.randomBytes(12)
            val request = StunCodec.buildBindingRequest(txid)
            try {
                DatagramSocket().use { socket ->
                    for (timeout in retryTimeoutsMs) {
                        socket.soTimeout = timeout
                        val host2 = NetworkAddresses.parseAddress(host)
                        socket.send(DatagramPacket(request, request.size, InetSocketAddress(host2, port)))

                        val buf = ByteArray(1024)
                        val packet = DatagramPacket(buf, buf.size)
                        try {
                            socket.receive(packet)
                        } catch (e: SocketTimeoutException) {
                            continue
                        }

                        val resp = buf.copyOf(packet.length)
                        val mapped = StunCodec.parseBindingResponse(resp, txid)
                        if (mapped != null) {
                            return mapped
                        }
                    }
                }
            } catch (e: Exception) {
                return null
            }
            return null
        }

        /**
         * Keeps pool entries whose address suits their t value and whose port is in range:
         * 1024–65535 for srflx, 49152–65535 otherwise. v6 entries are dropped unless the hints
         * include one, and the rest are ordered v6, srflx, lan, deduplicated by ip and port, and
         * cut to 16. A lan entry on port 8080 is dropped, while an srflx entry on 8080 is kept.
         */
        fun selectCandidates(hints: List<Candidate>, pool: List<Candidate>): List<Candidate> {
            val peerIpv6 = hints.any { it.t == "v6" }
            val safePool = pool.filter { candidate ->
                val portRange = if (candidate.t == "srflx") 1024..65535 else 49152..65535
                if (candidate.port !in portRange) return@filter false
                when (candidate.t) {
                    "v6" -> NetworkAddresses.isGlobalIpv6(candidate.ip)
                    "lan" -> NetworkAddresses.isSiteLocalIpv4(candidate.ip)
                    "srflx" -> NetworkAddresses.isRoutableIpv4(candidate.ip)
                    else -> false
                }
            }.filter { candidate ->
                if (candidate.t == "v6") peerIpv6 else true
            }

            val v6 = safePool.filter { it.t == "v6" }
            val srflx = safePool.filter { it.t == "srflx" }
            val lan = safePool.filter { it.t == "lan" }

            return (v6 + srflx + lan).distinctBy { "${it.ip}|${it.port}" }.take(16)
        }

        /**
         * The listen socket is bound or reused first, since every local candidate carries its
         * port; at most four IPv6 and four site-local IPv4 addresses are used.
         */
        private fun gatherCandidates(holePunch: HolePunch): List<Candidate> {
            val localPort = holePunch.bindListenSocket().localPort
            val addrs = NetworkAddresses.getLocalAddresses()

            val v6Candidates = addrs.filter(NetworkAddresses::isGlobalIpv6).distinct().take(4)
                .map { Candidate("v6", it, localPort) }
            val lanCandidates = addrs.filter(NetworkAddresses::isSiteLocalIpv4).distinct().take(4)
                .map { Candidate("lan", it, localPort) }

            val localAddrsSet = addrs.toSet()
            var srflxCandidate: Candidate? = null

            // Servers are tried in order, and the first routable mapped address sets srflx and
            // mappingType: open when it is a local address, preserving when the public port equals
            // localPort, and mapped otherwise.
            for ((host, port) in tcpStunServers) {
                val ip = holePunch.resolveIpv4(host) ?: continue
                val mapped = holePunch.queryStunTcp(ip, port, localPort) ?: continue
                if (NetworkAddresses.isRoutableIpv4(mapped.first)) {
                    holePunch.mappingType = when {
                        localAddrsSet.contains(mapped.first) -> "open"
                        mapped.second == localPort -> "preserving"
                        else -> "mapped"
                    }
                    srflxCandidate = Candidate("srflx", mapped.first, mapped.second)
                    break
                }
            }

            // UDP STUN does not reveal the TCP mapping, so the listen port is assumed.
            if (srflxCandidate == null) {
                for ((host, port) in udpStunServers) {
                    val ip = holePunch.resolveIpv4(host) ?: continue
                    val mapped = queryStunUdp(ip, port) ?: continue
                    if (NetworkAddresses.isRoutableIpv4(mapped.first)) {
                        holePunch.mappingType = if (localAddrsSet.contains(mapped.first)) "open" else "guess"
                        srflxCandidate = Candidate("srflx", mapped.first, localPort)
                        break
                    }
                }
                if (srflxCandidate == null) {
                    holePunch.mappingType = "none"
                }
            }

            // Result order is v6, then srflx, then lan, with repeated ip and port pairs removed.
            return (v6Candidates + listOfNotNull(srflxCandidate) + lanCandidates).distinctBy { "${it.ip}|${it.port}" }
        }
    }
}
