/*
 * Judges a TLS server by the fingerprint of its leaf certificate rather than by an issuer chain.
 * It keeps the last certificate it saw so callers can read that fingerprint after the handshake.
 * With no expected fingerprint, any leaf that is currently valid is accepted. With an expected
 * fingerprint, any other leaf aborts the handshake. Client chains are never checked, and no
 * issuers are advertised.
 */
package obrenex.lightshare.security

import java.net.Socket
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedTrustManager
import obrenex.lightshare.utils.TlsIdentity

// Records the peer's leaf certificate; when a fingerprint is given, only that certificate is accepted.
class FingerprintTrustManager(
    private val expectedFingerprint: String? = null
) : X509ExtendedTrustManager() {

    /**
     * The handshake thread writes this field and the caller reads it, possibly from a different
     * thread.
     */
    @Volatile
    var lastCertificate: X509Certificate? = null
        private set

    fun getLastFingerprint(): String? = lastCertificate?.let { TlsIdentity.fingerprint(it) }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) {}

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) {}

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        validateChain(chain)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) {
        validateChain(chain)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) {
        validateChain(chain)
    }

    private fun validateChain(chain: Array<out X509Certificate>?) {
        if (chain.isNullOrEmpty()) throw CertificateException("Empty certificate chain")
        // Only the leaf is examined; any intermediate certificates in the chain are ignored.
        val cert = chain.first()
        // An expired or not-yet-valid certificate throws here, before it is recorded.
        cert.checkValidity()
        // Stored before the comparison, so after a mismatch getLastFingerprint still returns the
        // rejected certificate's fingerprint.
        lastCertificate = cert
        if (expectedFingerprint != null) {
            val actual = TlsIdentity.fingerprint(cert)
            if (actual != expectedFingerprint) {
                throw CertificateException("Peer fingerprint mismatch: expected $expectedFingerprint, got $actual")
            }
        }
    }
}
