/*
 * Discovers a directly cabled peer over IPv6 link-local addressing and opens a TCP connection to
 * it. findCandidates filters interfaces through listUpInterfaces, pings the all-nodes group on
 * each through pingLinkLocal, and drops replies that come from the host's own addresses. probe
 * runs that search on the IO dispatcher and tries each candidate in turn. The first socket that
 * connects is wrapped in a LinkTarget whose LinkConnection closes that socket, and the caller owns
 * it from then on.
 */
package obrenex.lightshare.usb.link

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.SocketOptions
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.usb.MonitorCableLink
import obrenex.lightshare.utils.LogStore
import obrenex.lightshare.utils.OperatingSystem

/**
 * Finds peers on up `en*` interfaces that only carry link-local addresses by pinging the
 * all-nodes multicast address, then opens a connection to the single peer found on an interface.
 */
object LinkProbe {

    /**
     * Result of a successful probe: the open connection, the peer address in its %interface scoped
     * form, and the interface it was reached on.
     */
    class LinkTarget(
        val connection: LinkConnection,
        val address: String,
        val interfaceName: String,
    )

    /**
     * One reachable peer, with an address such as fe80::2%en5.
     */
    data class Candidate(
        val interfaceName: String,
        val address: String,
    )

    /** The cable link is only available where [OperatingSystem.isMac] holds. */
    @JvmStatic
    fun isCableConnected(): Boolean = OperatingSystem.isMac()

    /**
     * Any failure while enumerating interfaces yields an empty list, so discovery simply finds
     * nothing.
     */
    private fun listUpInterfaces(): List<NetworkInterface> = runCatching {
        NetworkInterface.networkInterfaces().toList()
            .filter {
                if (!it.isUp || it.isLoopback || it.isVirtual || it.isPointToPoint) return@filter false
                val name = it.name
                if (!name.startsWith("en")) return@filter false
                val addrs = Collections.list(it.inetAddresses)
                addrs.any { addr -> addr is Inet6Address && addr.isLinkLocalAddress } &&
                    addrs.none { addr -> !addr.isLinkLocalAddress }
            }
    }.getOrElse { emptyList() }

    fun findCandidates(): List<Candidate> {
        val candidates = mutableListOf<Candidate>()
        listUpInterfaces().forEach { iface ->
            val ifaceAddrs = Collections.list(iface.inetAddresses).map { it.address.toList() }.toSet()
            val peers = pingLinkLocal(iface.name).filter { peer ->
                val peerBytes = runCatching { InetAddress.getByName(peer).address.toList() }.getOrNull()
                // A peer whose address cannot be parsed is kept. distinct then collapses repeated
                // replies, so two echo requests both answered by fe80::2 leave one entry.
                peerBytes == null || peerBytes !in ifaceAddrs
            }.distinct()
            // More than one peer on the same interface is ambiguous, so none is used.
            if (peers.size > 1) return@forEach
            // Each interface adds at most one candidate, in enumeration order.
            peers.mapTo(candidates) { Candidate(iface.name, it) }
        }
        return candidates
    }

    suspend fun probe(localPairingId: SelectorManager, port: Int): LinkTarget? {
        if (!OperatingSystem.isMac()) return null
        // Each ping run can block for up to three seconds, so discovery runs on the IO dispatcher.
        val probeCandidates = withContext(Dispatchers.IO) { findCandidates() }
        for (candidate in probeCandidates) {
            // Each connection attempt is given 1.5 seconds; failures count as no result.
            val result = withTimeoutOrNull(1500) {
                // runCatching turns refused or unreachable connects into null, and the loop moves
                // on to the next candidate.
                runCatching {
                    val handler = aSocket(localPairingId)
                        .tcp()
                    val session = InetSocketAddress(candidate.address, port)
                    // closeSession runs as the socket options block and enables TCP no-delay.
                    handler.connect(session) { closeSession(this) }
                }.getOrNull()
            }
            if (result != null) {
                // The write channel is opened without auto-flush, so writers must flush. Closing
                // the connection closes the socket and discards any errors.
                return LinkTarget(
                    connection = LinkConnection(
                        connection = result.openReadChannel(),
                        client = result.openWriteChannel(false),
                        onClose = { closeQuietly(result) },
                    ),
                    address = candidate.address,
                    interfaceName = candidate.interfaceName,
                )
            }
        }
        // Null when OperatingSystem.isMac is false, when no candidate exists, or when every
        // attempt fails or times out.
        return null
    }


    /** Watches the cable under [target] until it is pulled, then drops the link. */
    suspend fun keepAlive(target: LinkTarget) = coroutineScope { with(MonitorCableLink(target)) { run() } }

    /**
     * Returns whether the named interface is up and has an IPv6 link-local address.
     */
    fun isInterfaceUp(name: String): Boolean = runCatching {
        // An unknown name gives null here and reports false. Any exception also reports false.
        val iface = NetworkInterface.getByName(name) ?: return@runCatching false
        iface.isUp && Collections.list(iface.inetAddresses).any { it is Inet6Address && it.isLinkLocalAddress }
    }.getOrDefault(false)

    private fun closeQuietly(socket: Socket) {
        runCatching { socket.close() }
    }

    private fun closeSession(session: SocketOptions.TCPClientSocketOptions) {
        session.noDelay = true
    }

    /** Captures the link-local source address and its interface from ping6 output. */
    private val linkLocalPattern = Regex(
        """from (fe80:[0-9a-fA-F:]+)%([A-Za-z0-9]+)"""
    )

    private fun pingLinkLocal(interfaceName: String): List<String> {
        val output = try {
            // Sends two echo requests 0.2 seconds apart to the all-nodes group, scoped with
            // %interface. stderr is merged into the output.
            val proc = ProcessBuilder(
                "/sbin/ping6", "-c", "2", "-i", "0.2", "ff02::1%$interfaceName"
            ).redirectErrorStream(true).start()
            // A ping still running after 3 seconds is killed and treated as finding no peers.
            if (!proc.waitFor(3, TimeUnit.SECONDS)) {
                proc.destroyForcibly()
                return emptyList()
            }
            proc.inputStream.bufferedReader().readText()
        } catch (t: Exception) {
            LogStore.log('D', "DEBUG", "USB cable link: ping6 on $interfaceName failed: ${t.message}")
            return emptyList()
        }

        // Replies that name another interface are skipped. On en5, a match such as from
        // fe80::2%en5 becomes fe80::2%en5.
        return linkLocalPattern.findAll(output)
            .filter { it.matches(interfaceName) }
            .map { it.toScopedAddress(interfaceName) }
            .toList()
    }

    private fun MatchResult.matches(interfaceName: String): Boolean {
        val ifaceGroup = groupValues[2] // second capture group is the interface name
        return ifaceGroup == interfaceName
    }

    private fun MatchResult.toScopedAddress(interfaceName: String): String =
        "${groupValues[1]}%$interfaceName"
}
