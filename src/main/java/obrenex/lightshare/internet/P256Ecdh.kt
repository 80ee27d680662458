package obrenex.lightshare.internet

import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import javax.crypto.KeyAgreement
import org.bouncycastle.jce.ECNamedCurveTable

/**
 * Raw NIST P-256 ECDH over [java.security]: bare uncompressed point encoding and shared-secret agreement.
 * The shared secret is the raw ECDH output (no KDF).
 */
object P256Ecdh {

    /** Encode a public key as a bare 65-byte uncompressed point (0x04 || X || Y). */
    @JvmStatic
    fun encodePoint(publicKey: java.security.interfaces.ECPublicKey): ByteArray =
        byteArrayOf(0x04) + publicKey.w.affineX.toFixed32() + publicKey.w.affineY.toFixed32()

    /** Raw ECDH shared point (x-coordinate, no KDF) between [localPrivate] and a peer's bare 65-byte [peerPoint]. */
    @JvmStatic
    fun sharedSecret(localPrivate: PrivateKey, peerPoint: ByteArray): ByteArray {
        val agree = KeyAgreement.getInstance("ECDH")
        agree.init(localPrivate)
        // 65 bytes are the 0x04 prefix plus the 32-byte X and Y, so compressed or other encodings
        // are rejected here.
        require(peerPoint.size == 65 && peerPoint[0] == 0x04.toByte()) { "not an uncompressed P-256 point" }
        // Reject points that are off the curve or at infinity before building the JCA key.
        val q = curve.curve.decodePoint(peerPoint)
        // A failed require throws IllegalArgumentException, so a bad peer point never reaches
        // KeyFactory or doPhase.
        require(q.isValid && !q.isInfinity) { "not a point on P-256" }
        val spec = ECPublicKeySpec(
            ECPoint(BigInteger(1, peerPoint.copyOfRange(1, 33)), BigInteger(1, peerPoint.copyOfRange(33, 65))),
            p256Params,
        )
        val peerKey = KeyFactory.getInstance("EC").generatePublic(spec) as ECPublicKey
        agree.doPhase(peerKey, true)
        return agree.generateSecret()
    }

    /**
     * This Bouncy Castle curve is used only to check peer points. The peer key itself is built
     * from the JCA parameters below.
     */
    private val curve = ECNamedCurveTable.getParameterSpec("secp256r1")

    private val p256Params: ECParameterSpec =
        AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp256r1")) }
            .getParameterSpec(ECParameterSpec::class.java)

    /** Left-pad/strip a coordinate to a fixed 32-byte field element. */
    private fun BigInteger.toFixed32(): ByteArray {
        // toByteArray() is minimal two's complement. A coordinate with its top bit set gives 33
        // bytes, and one below 2^247 gives at most 31 bytes and is left-padded with zeros.
        val b = toByteArray()
        return when {
            b.size == 32 -> b
            b.size > 32 -> b.copyOfRange(b.size - 32, b.size) // leading sign byte
            else -> ByteArray(32 - b.size) + b // left-pad
        }
    }
}
