/*
 * Gets the fingerprint of the certificate a host presents on a fixed port, using a
 * FingerprintTrustManager with no expected fingerprint so any leaf that passes its validity check
 * is recorded during the handshake. The work runs on the IO dispatcher, and connect or handshake
 * errors are only logged. The result is null when no certificate reached the trust manager.
 */
package obrenex.lightshare.security

import java.net.InetSocketAddress
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrenex.lightshare.nearby.p2p.PortMapper
import obrenex.lightshare.utils.Logger

object CertProbe {
    // Connects without pinning and returns the fingerprint of whatever certificate the peer presented.
    suspend fun probeCertificate(host: String, timeoutMs: Int = 5_000): String? = withContext(Dispatchers.IO) {
        val port = 2291
        val trustManager = FingerprintTrustManager()
        val context = SSLContext.getInstance("TLS").apply {
            // Null key managers mean this side presents no client certificate; the one trust
            // manager is read back once the handshake ends.
            init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        }
        var socket: SSLSocket? = null
        try {
            socket = context.socketFactory.createSocket() as SSLSocket
            // soTimeout bounds reads during the handshake, while connect gets its own timeout
            // below.
            socket.soTimeout = timeoutMs
            // The log line below reports the unmapped port, not targetPort.
            val targetPort = PortMapper.mapPort(host, port)
            socket.connect(InetSocketAddress(host, targetPort), timeoutMs)
            socket.startHandshake()
        } catch (e: Exception) {
            Logger.d("Cert probe failed for $host:$port - ${e.message}")
        } finally {
            try {
                socket?.close()
            } catch (e: Exception) {
            }
        }
        // Read after the finally block, so a certificate recorded before a later failure is still
        // returned.
        trustManager.getLastFingerprint()
    }

    /**
     * Logs the message of any uncaught throwable from a coroutine this handler is installed in.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        Logger.log("TLS pump ended: ${throwable.message}")
    }
}
