/*
 * Builds and checks a fixed-size hello message signed with HMAC-SHA256, and uses HKDF to derive
 * two 32-byte keys from a shared secret. The labels come from a ProtocolSpec, so one protocol's
 * keys differ from another's. Frame keys also mix in both sides' hello nonces.
 */
package obrenex.lightshare.internet

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HelloCodec {
    private val magic = "LSID1".encodeToByteArray()

    @JvmStatic
    fun buildHello(version: Byte, nonce: ByteArray, key: ByteArray, label: String): ByteArray {
        require(nonce.size == 16) { "hello nonce must be 16 bytes" }
        // The layout is 5 magic bytes, 1 version byte and 16 nonce bytes, 22 in all; the 32-byte
        // MAC over these plus the label brings the total to 54.
        val unsigned = magic + byteArrayOf(version) + nonce
        return unsigned + hmacSha256(key, unsigned + label.encodeToByteArray())
    }

    @JvmStatic
    fun verifyHello(hello: ByteArray, version: Byte, key: ByteArray, label: String): ByteArray? {
        if (hello.size != 54 || !hello.copyOfRange(0, 5).contentEquals(magic) || hello[5] != version) return null
        val expected = hmacSha256(key, hello.copyOfRange(0, 22) + label.encodeToByteArray())
        // The comparison takes the same time wherever the bytes differ; on a match the 16-byte
        // nonce at offsets 6 to 22 is returned, otherwise null.
        return if (MessageDigest.isEqual(expected, hello.copyOfRange(22, 54))) hello.copyOfRange(6, 22) else null
    }

    @JvmStatic
    fun deriveKeys(secret: ByteArray, info: String, protocol: ProtocolSpec): Pair<ByteArray, ByteArray> {
        val okm = KeyWrapper.hkdfSha256(secret, info.encodeToByteArray(), protocol.helloLabel.encodeToByteArray(), 64)
        return okm.copyOfRange(0, 32) to okm.copyOfRange(32, 64)
    }

    @JvmStatic
    fun deriveFrameKeys(
        secret: ByteArray,
        info: String,
        clientNonce: ByteArray,
        serverNonce: ByteArray,
        protocol: ProtocolSpec,
    ): Pair<ByteArray, ByteArray> {
        val okm = KeyWrapper.hkdfSha256(
            secret,
            info.encodeToByteArray() + clientNonce + serverNonce,
            protocol.frameLabel.encodeToByteArray(),
            64,
        )
        return okm.copyOfRange(0, 32) to okm.copyOfRange(32, 64)
    }
}

private fun hmacSha256(key: ByteArray, data: ByteArray): ByteArray =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)
