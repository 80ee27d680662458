/*
 * Generates random ids and AES keys and seals text with AES-GCM. encrypt draws a fresh 12-byte
 * nonce, binds the message and sender ids as associated data, and returns base64 of the nonce
 * followed by ciphertext and tag. decrypt splits that same layout and succeeds only with the same
 * key and ids.
 */
package obrenex.lightshare.clipsync

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {

    private val random = SecureRandom()

    // 16 byte id in base64url (unpadded) is exactly 22 chars, last is A Q g w.
    private val idPattern = Regex("^[A-Za-z0-9_-]{21}[AQgw]$")

    fun newId(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return ClipUtils.encodeBase64Range(bytes, 0, bytes.size)
    }

    /** Valid id format (22 base64url chars of 16 bytes). */
    fun isValidId(id: String): Boolean = idPattern.matches(id)

    fun newKey(): ByteArray {
        val key = ByteArray(32)
        random.nextBytes(key)
        return key
    }

    /**
     * The newline joins the two ids into one byte string; decrypt must rebuild it exactly the same
     * way or the tag check fails.
     */
    private fun buildAad(messageId: String, senderId: String): ByteArray =
        messageId.encodeToByteArray() + byteArrayOf(0x0A) + senderId.encodeToByteArray()

    fun encrypt(key: ByteArray, messageId: String, senderId: String, plaintext: String): String {
        val nonce = ByteArray(12)
        random.nextBytes(nonce)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
        cipher.updateAAD(buildAad(messageId, senderId))
        val ciphertext = cipher.doFinal(plaintext.encodeToByteArray())
        return (nonce + ciphertext).let { ClipUtils.encodeBase64Range(it, 0, it.size) }
    }

    fun decrypt(key: ByteArray, messageId: String, senderId: String, payload: String): String? {
        return runCatching {
            val blob = ClipUtils.decodeBase64(payload) ?: return null
            // 12 nonce bytes plus the 16-byte tag give the 28-byte minimum; an empty plaintext
            // encrypts to exactly 28 bytes.
            if (blob.size < 28) return null
            val nonce = blob.copyOfRange(0, 12)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
            cipher.updateAAD(buildAad(messageId, senderId))
            // A wrong key, altered bytes or mismatched ids make doFinal throw, and runCatching
            // turns that into null.
            FramedLink.decodeUtf8(cipher.doFinal(blob, 12, blob.size - 12))
        }.getOrNull()
    }
}
