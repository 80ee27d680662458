/*
 * Provides per-chunk crypto: random 32-byte keys, per-index nonces and contexts, and sealing and
 * opening chunk data through StreamCipher. It also wraps a chunk key for each recipient's P-256
 * public key using an ephemeral ECDH exchange, HKDF-SHA256 and AES-GCM, and unwraps it with a
 * TlsIdentity. wrapKey and unwrapKey must agree on the algorithm label used as AAD, on the salt
 * order (ephemeral point, then recipient point) and on splitting the 16-byte GCM tag from the
 * ciphertext.
 */
package obrenex.lightshare.internet

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import obrenex.lightshare.utils.TlsIdentity

object KeyWrapper {
    fun randomKey(): ByteArray = CryptoUtil.randomBytes(32)
    fun buildNonce(index: Long): ByteArray =
        ByteBuffer.allocate(12).put(0).putLong(index).array()
    fun buildContext(jobId: String, index: Long): ByteArray =
        jobId.encodeToByteArray() + ByteBuffer.allocate(4).putInt(index.toInt()).array()
    fun seal(key: ByteArray, jobId: String, index: Long, plain: ByteArray): ByteArray {
        val s = StreamCipher(key, jobId, index, true)
        // The outputs of update and doFinal are concatenated, so the result holds all bytes the
        // cipher produces.
        return s.update(plain, 0, plain.size) + s.doFinal()
    }
    fun open(key: ByteArray, jobId: String, index: Long, ct: ByteArray): ByteArray {
        val s = StreamCipher(key, jobId, index, false)
        return s.update(ct, 0, ct.size) + s.doFinal()
    }

    // ECIES over P-256: an ephemeral key pair encrypts the chunk key for the recipient.
    fun wrapKey(recipientSpki: ByteArray, chunkKey: ByteArray): WrappedKey {
        val gen = KeyPairGenerator.getInstance("EC").apply {
            initialize(ECGenParameterSpec("secp256r1"))
        }
        val eph = gen.generateKeyPair()
        val ephPriv = eph.private
        val ephPub = P256Ecdh.encodePoint(eph.public as ECPublicKey)
        val iv = CryptoUtil.randomBytes(12)
        val recipPoint = SpkiKeys.extractPoint(recipientSpki)
        val kek = deriveKey(P256Ecdh.sharedSecret(ephPriv, recipPoint), ephPub, recipPoint)
        // The algorithm label is the AAD, so unwrapKey must supply the same bytes or GCM
        // authentication fails.
        val ct = aesGcm(Cipher.ENCRYPT_MODE, kek, iv, "p256-ecies-v1".encodeToByteArray(), chunkKey)
        return WrappedKey(
            alg = "p256-ecies-v1",
            ephPub = CryptoUtil.toBase64Url(ephPub),
            iv = CryptoUtil.toBase64Url(iv),
            ct = CryptoUtil.toBase64Url(ct.copyOfRange(0, ct.size - 16)),
            tag = CryptoUtil.toBase64Url(ct.copyOfRange(ct.size - 16, ct.size)),
        )
    }

    fun unwrapKey(wrapped: WrappedKey, identity: TlsIdentity): ByteArray {
        val priv = identity.privateKey
        val pubPoint = SpkiKeys.extractPoint(SpkiKeys.publicKeyBytes(identity))
        require(wrapped.alg == "p256-ecies-v1") { "unknown wrap alg" }
        val ephPub = CryptoUtil.fromBase64Url(wrapped.ephPub)
        // ECDH of this identity's private key with the ephemeral point yields the same shared
        // secret as in wrapKey. The salt is the ephemeral point followed by this identity's own
        // point, matching wrapKey's order.
        val kek = deriveKey(P256Ecdh.sharedSecret(priv, ephPub), ephPub, pubPoint)
        val iv = CryptoUtil.fromBase64Url(wrapped.iv)
        val aad = "p256-ecies-v1".encodeToByteArray()
        val key = aesGcm(Cipher.DECRYPT_MODE, kek, iv, aad,
            CryptoUtil.fromBase64Url(wrapped.ct) + CryptoUtil.fromBase64Url(wrapped.tag))
        // Only a 32-byte result is accepted, which is the size randomKey produces.
        require(key.size == 32) { "bad wrapped length" }
        return key
    }

    /**
     * Recipients whose SPKI fails SpkiKeys.keyMatches against their map key are left out of the
     * result. Each kept recipient gets its own wrapKey call and therefore a fresh ephemeral key
     * pair and IV.
     */
    fun unwrapAll(
        chunkKey: ByteArray,
        recipients: Map<String, ByteArray>,
    ): Map<String, WrappedKey> = recipients
        .filter { (fingerprint, spki) -> SpkiKeys.keyMatches(spki, fingerprint) }
        .mapValues { wrapKey(it.value, chunkKey) }

    /**
     * Looks up the entry stored under SpkiKeys.encodeKey of this identity's public key. Returns
     * null when there is no such entry.
     */
    fun unwrapFor(
        wrapped: Map<String, WrappedKey>,
        identity: TlsIdentity,
    ): ByteArray? {
        val self = SpkiKeys.publicKeyBytes(identity)
        val fp = SpkiKeys.encodeKey(self)
        val e = wrapped[fp]
        return if (e != null) unwrapKey(e, identity) else null
    }

    private fun deriveKey(shared: ByteArray, ephPub: ByteArray, recipientPub: ByteArray): ByteArray =
        hkdfSha256(shared, ephPub + recipientPub, "ls-internet-v1".encodeToByteArray(), 32)

    // HKDF extract-then-expand with HMAC-SHA256.
    fun hkdfSha256(ikm: ByteArray, salt: ByteArray, info: ByteArray, len: Int): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        // The salt keys the extract step, and the resulting pseudorandom key then keys every
        // expand round.
        mac.init(SecretKeySpec(salt, "HmacSHA256"))
        val prk = mac.doFinal(ikm)
        mac.init(SecretKeySpec(prk, "HmacSHA256"))
        var prev = ByteArray(0)
        val out = ByteArrayOutputStream()
        var i = 1
        // Each round appends one 32-byte HMAC block, with the counter starting at 1. For len 32
        // one round runs, and for len 40 two rounds run and the output is trimmed to 40 bytes.
        while (out.size() < len) {
            mac.update(prev)
            mac.update(info)
            mac.update((i++).toByte())
            prev = mac.doFinal()
            out.write(prev)
        }
        return out.toByteArray().copyOf(len)
    }

    private fun aesGcm(
        mode: Int,
        key: ByteArray,
        iv: ByteArray,
        aad: ByteArray,
        data: ByteArray,
    ): ByteArray {
        val c = Cipher.getInstance("AES/GCM/NoPadding")
        c.init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        c.updateAAD(aad)
        return c.doFinal(data)
    }
}
