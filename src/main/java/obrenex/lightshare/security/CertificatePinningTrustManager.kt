/*
 * Acts as the TLS trust manager that records servers instead of vetting them. Every server-check
 * overload hands the chain to recordCertificate, which takes the leaf certificate, checks its
 * validity dates and upserts its fingerprint into the shared TrustedDeviceStore. The client-check
 * overloads do nothing.
 */
package obrenex.lightshare.security

import java.net.Socket
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedTrustManager
import obrenex.lightshare.utils.TlsIdentity

class CertificatePinningTrustManager(private val deviceStore: TrustedDeviceStore) : X509ExtendedTrustManager() {

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) {
        // No-op
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) {
        // No-op
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        // No-op
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) {
        recordCertificate(chain)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) {
        recordCertificate(chain)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        recordCertificate(chain)
    }

    private fun recordCertificate(certificates: Array<out X509Certificate>?) {
        // A null array and a zero-length array both end here, so neither reaches the fingerprint
        // step.
        val certificate = certificates?.firstOrNull()
            ?: throw CertificateException("Empty certificate chain")

        certificate.checkValidity()
        val fingerprint = TlsIdentity.fingerprint(certificate)
        // Only the fingerprint is passed. An unseen device is therefore stored as TOFU named
        // "Unknown device", a known one only gets a refreshed lastSeen, and the returned
        // TrustDecision is dropped.
        deviceStore.upsert(fingerprint = fingerprint)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
