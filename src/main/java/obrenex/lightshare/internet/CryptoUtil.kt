/*
 * Wraps the JDK's Base64 codecs (standard, and URL-safe without padding), hex encoding, SHA-256
 * hashing and secure random bytes in static helpers; the shared SecureRandom is the only state.
 */
package obrenex.lightshare.internet

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

object CryptoUtil {
    private val secureRandom = SecureRandom()

    @JvmStatic
    fun toBase64Url(bytes: ByteArray): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    @JvmStatic
    fun fromBase64Url(str: String): ByteArray =
        Base64.getUrlDecoder().decode(str)

    @JvmStatic
    fun toBase64(bytes: ByteArray): String =
        Base64.getEncoder().encodeToString(bytes)

    @JvmStatic
    fun fromBase64(str: String): ByteArray =
        Base64.getDecoder().decode(str)

    /**
     * Each byte becomes two lowercase hex digits, so a 32-byte SHA-256 digest gives 64 characters.
     */
    @JvmStatic
    fun toHex(bytes: ByteArray): String =
        bytes.joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun sha256(data: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(data)

    @JvmStatic
    fun sha256Hex(data: ByteArray): String =
        toHex(sha256(data))

    @JvmStatic
    fun randomBytes(length: Int): ByteArray {
        // A length of zero gives an empty array; a negative length throws.
        val buf = ByteArray(length)
        secureRandom.nextBytes(buf)
        return buf
    }
}
