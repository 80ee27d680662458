/*
 * Proves over an open channel that a peer holds the private key of a TLS identity. One side sends
 * a random nonce, the other signs the nonce plus a fingerprint, and the first side checks that
 * signature. Both sides must pass the same nonce and the same fingerprint string, byte for byte,
 * because both are part of the signed payload.
 */
package obrenex.lightshare.security

import java.io.ByteArrayInputStream
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.TlsIdentity

object ChannelAuth {
    /**
     * Each call makes a fresh SecureRandom and fills 32 random bytes.
     */
    fun generateNonce(): ByteArray =
        ByteArray(32).also { SecureRandom().nextBytes(it) }

    // The signed payload is the nonce followed by the UTF-8 bytes of the fingerprint.
    fun createAuthResponse(identity: TlsIdentity, nonce: ByteArray, peerFingerprint: String): AuthResponse {
        val payload = nonce + peerFingerprint.toByteArray()
        val signature = identity.sign(payload)
        val certDer = Base64.getEncoder().encodeToString(identity.certificate.encoded)
        val sig = Base64.getEncoder().encodeToString(signature)
        return AuthResponse(certDer = certDer, signature = sig)
    }

    fun verifyAuthResponse(
        response: AuthResponse,
        nonce: ByteArray,
        peerFingerprint: String
    ): X509Certificate? = try {
        // The certificate is taken from the response itself, so a good signature only shows the
        // sender holds the key for the certificate it sent.
        val cert = CertificateFactory.getInstance("X.509")
            .generateCertificate(ByteArrayInputStream(Base64.getDecoder().decode(response.certDer))) as X509Certificate
        // A key that is not EC makes initVerify throw, which leads to null.
        val sig = Signature.getInstance("SHA256withECDSA").apply {
            initVerify(cert.publicKey)
            update(nonce + peerFingerprint.toByteArray())
        }
        if (sig.verify(Base64.getDecoder().decode(response.signature))) cert else null
    } catch (e: Exception) {
        Logger.d("ChannelAuth verification failed: ${e.message}")
        null
    }
}
