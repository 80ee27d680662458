package obrenex.lightshare.clipsync

import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.security.SecureRandom
import java.util.Timer
import java.util.TimerTask
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrenex.lightshare.security.FingerprintTrustManager
import obrenex.lightshare.utils.TlsIdentity

/**
 * Opens a TLS connection to a peer only when its certificate matches a pinned fingerprint, and
 * renders addresses as text with IPv6 cut to a /64 prefix. createConnectAttempt returns a suspend
 * function that does nothing until invoked; when run on the IO dispatcher it connects a plain
 * socket, wraps it in TLS with a fingerprint trust manager, and bounds the handshake with a
 * watchdog task on one shared daemon timer. It then checks the fingerprint again and wraps the
 * socket in a session, and any failure yields null.
 */
internal object ClipSyncNet {

    /**
     * Formats an address; IPv4-mapped IPv6 addresses are unwrapped first,
     * IPv6 addresses are reduced to their /64 prefix.
     */
    fun formatAddress(address: InetAddress): String {
        val node = NetworkAddresses.unwrapMappedIpv4(address)
        // IPv4 addresses, including ones unwrapped from mapped IPv6, are returned as their plain
        // host address.
        if (node !is Inet6Address) return node.hostAddress
        val rawBytes = node.address
        // Joins the first four 16-bit groups read big-endian. Bytes 20 01 0d b8 00 00 00 00 become
        // "2001:db8:0:0", because %x drops leading zeros and zero groups are not compressed.
        val groups = (0 until 8 step 2).joinToString(":") { index ->
            val group = ((rawBytes[index].toInt() and 0xFF) shl 8) or (rawBytes[index + 1].toInt() and 0xFF)
            "%x".format(group)
        }
        return "$groups::/64"
    }

    private fun watchdogTimer(): Timer = Timer("clipsync-tls-watchdog", true)

    /**
     * The timer is created lazily, so its daemon thread starts only on the first watchdog; every
     * attempt then shares that one thread.
     */
    private val sharedWatchdogTimer: Timer by lazy { watchdogTimer() }

    fun createConnectAttempt(address: String, expectedFingerprint: String, port: Int = 1976): (suspend () -> PeerCredentials?) {
        return suspend {
            withContext(Dispatchers.IO) {
                val literal = NetworkAddresses.parseIpLiteral(address)
                    ?: (if (address == "127.0.0.1" || address == "::1") InetAddress.getByName(address) else null)
                if (literal == null) return@withContext null

                val plainSocket = Socket()
                try {
                    plainSocket.connect(InetSocketAddress(literal, port), 3_000)
                    val trustManager = FingerprintTrustManager(expectedFingerprint)
                    val sslContext = SSLContext.getInstance("TLS")
                    sslContext.init(null, arrayOf(trustManager), SecureRandom())
                    // Passing true for autoClose means closing tlsSocket also closes plainSocket.
                    val tlsSocket = sslContext.socketFactory.createSocket(
                        plainSocket,
                        literal.hostAddress,
                        port,
                        true
                    ) as SSLSocket
                    tlsSocket.useClientMode = true
                    // Bound the handshake with a watchdog that closes the socket.
                    val watchdog = scheduleWatchdog(tlsSocket)
                    try {
                        // The read timeout bounds each read; the watchdog closes the socket once 5
                        // seconds pass in total, which makes startHandshake throw into the catch
                        // below.
                        tlsSocket.soTimeout = 5_000
                        tlsSocket.startHandshake()
                        // Reset to 0 so that reads on the later session block without a timeout.
                        tlsSocket.soTimeout = 0
                    } finally {
                        // Cancelling in finally stops a late close on a socket whose handshake has
                        // already finished or failed.
                        watchdog.cancel()
                    }
                    val certificate = trustManager.lastCertificate
                    // A null certificate means the trust manager recorded no certificate.
                    if (certificate == null) {
                        tlsSocket.close()
                        return@withContext null
                    }
                    if (TlsIdentity.fingerprint(certificate) != expectedFingerprint) {
                        tlsSocket.close()
                        return@withContext null
                    }
                    val link = createSession(tlsSocket) as PeerLink
                    PeerCredentials(link, certificate)
                } catch (_: Exception) {
                    try {
                        plainSocket.close()
                    } catch (_: Throwable) {
                    }
                    null
                }
            }
        }
    }

    /** Closes a socket unless the returned task is cancelled within 5 seconds. */
    fun scheduleWatchdog(socket: Socket): TimerTask {
        // Runs once after 5000 ms and does not repeat.
        val task = SocketCloseTask(socket)
        sharedWatchdogTimer.schedule(
            task,
            5_000L,
        )
        return task
    }

    private class SocketCloseTask(
        private val socket: Socket,
    ) : TimerTask() {

        override fun run() {
            try {
                socket.close()
            } catch (_: Throwable) {
            }
        }
    }
}
