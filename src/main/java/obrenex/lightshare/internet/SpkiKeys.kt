package obrenex.lightshare.internet

import obrenex.lightshare.utils.TlsIdentity

/**
 * Fingerprint and public-key helpers for P-256 SubjectPublicKeyInfo encodings.
 */
object SpkiKeys {

    /** 91-byte SPKI for P-256 starts with this 26-byte prefix then a 65-byte point. */
    private val SPKI_P256_PREFIX: ByteArray =
        "3059301306072a8648ce3d020106082a8648ce3d030107034200"
            .chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /** base64url(sha256(spki)). */
    fun encodeKey(spki: ByteArray): String = CryptoUtil.toBase64Url(CryptoUtil.sha256(spki))

    /** Whether [spki] is 91 bytes long and its fingerprint equals [encoderKey]. */
    fun keyMatches(spki: ByteArray, encoderKey: String): Boolean =
        spki.size == 91 && encodeKey(spki) == encoderKey

    /** Uncompressed P-256 point (65 bytes) taken from a P-256 SPKI. */
    fun extractPoint(spki: ByteArray): ByteArray {
        // 91 = 26-byte prefix + 65-byte point. A wrong length or prefix throws
        // IllegalArgumentException.
        require(spki.size == 91 && spki.copyOfRange(0, SPKI_P256_PREFIX.size).contentEquals(SPKI_P256_PREFIX)) {
            "not a P-256 SPKI"
        }
        // Everything after the prefix is the 65-byte point (indices 26–90).
        return spki.copyOfRange(SPKI_P256_PREFIX.size, spki.size)
    }

    /** SubjectPublicKeyInfo DER of the identity certificate's public key. */
    fun publicKeyBytes(identity: TlsIdentity): ByteArray =
        identity.certificate.publicKey.encoded
}
