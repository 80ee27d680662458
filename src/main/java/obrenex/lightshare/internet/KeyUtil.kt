package obrenex.lightshare.internet

/**
 * Link secret generation and HKDF derivation of the link key and link token
 * from a secret and a share id.
 * Crypto primitives delegate to [CryptoUtil] and [KeyWrapper].
 */
object KeyUtil {

    /**
     * 43 unpadded base64url characters is the encoded length of a 32-byte secret.
     */
    val SECRET_RE = Regex("^[A-Za-z0-9_-]{43}$")

    fun generateSecret(): ByteArray = CryptoUtil.randomBytes(32)

    fun deriveLinkKey(secret: ByteArray, shareId: String): ByteArray = KeyWrapper.hkdfSha256(
        secret,
        shareId.encodeToByteArray(),
        "ls-internet-v2 link key".encodeToByteArray(),
        32,
    )

    /**
     * Same secret and salt as the link key. Only the info string differs, so token and key are
     * independent outputs.
     */
    fun deriveLinkToken(secret: ByteArray, shareId: String): ByteArray = KeyWrapper.hkdfSha256(
        secret,
        shareId.encodeToByteArray(),
        "ls-internet-v2 link token".encodeToByteArray(),
        32,
    )

    fun sha256Hex(data: ByteArray): String = CryptoUtil.sha256Hex(data)

    fun toBase64Url(data: ByteArray): String = CryptoUtil.toBase64Url(data)
}
