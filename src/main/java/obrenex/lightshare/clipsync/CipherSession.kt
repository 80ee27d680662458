package obrenex.lightshare.clipsync

// Cipher envelope over a pair of keys derived from the key material and the
// session id. The initiator of a session encrypts with the first derived key
// and decrypts with the second; the responder does the reverse.
class CipherSession(
    val keyMaterial: ByteArray,
    val sessionId: String,
    val initiator: Boolean,
) {
    /**
     * Both sides need the same key material and session id with opposite initiator flags, or
     * decryption fails.
     */
    private val keyPair: Pair<ByteArray, ByteArray> =
        SasCrypto.deriveSignalKeys(keyMaterial, sessionId)

    fun encrypt(plaintext: String, logTag: String): String =
        CryptoUtil.encrypt(
            if (initiator) keyPair.first else keyPair.second,
            sessionId, logTag, plaintext,
        )

    fun decrypt(encoded: String, logTag: String): String? =
        CryptoUtil.decrypt(
            if (initiator) keyPair.second else keyPair.first,
            sessionId, logTag, encoded,
        )
}
