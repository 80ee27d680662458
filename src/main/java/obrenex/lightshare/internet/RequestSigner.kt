/*
 * Signs device requests with a TlsIdentity and checks signed WebSocket frames. Each signing method
 * draws a fresh 16-byte nonce and hashes the body with SHA-256. It joins a leading word, a path or
 * token, that hash, the timestamp and the nonce with newlines, signs the text, and returns
 * headers, a ClientFrame or a DeviceProof. verifyFrame rebuilds the frame text from the received
 * fields, so signer and verifier must keep the same layout. Format checks run before any key
 * parsing.
 */
package obrenex.lightshare.internet

import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import obrenex.lightshare.api.api_dtos.DeviceProof
import obrenex.lightshare.utils.TlsIdentity

object RequestSigner {

    /**
     * Forty-three unpadded base64url characters carry 258 bits, enough for exactly 32 bytes.
     */
    private val keyRegex = Regex("^[A-Za-z0-9_-]{43}$")
    /**
     * Each part is 22 characters, the unpadded base64url length of 16 bytes.
     */
    private val tokenRegex = Regex("^[A-Za-z0-9_-]{22}\\.[A-Za-z0-9_-]{22}$")
    private val nonceRegex = Regex("^[A-Za-z0-9_-]{22}$")
    /**
     * Ten digits with no leading zero, so only values from 1000000000 to 9999999999 pass.
     */
    private val timestampRegex = Regex("^[1-9][0-9]{9}$")

    /**
     * Sixteen bytes encode to 22 base64url characters, the length isValidNonce demands.
     */
    private fun newNonce(): String = CryptoUtil.toBase64Url(CryptoUtil.randomBytes(16))
    private fun hashBase64(body: ByteArray): String = CryptoUtil.toBase64Url(CryptoUtil.sha256(body))

    private fun buildFrameMessage(token: String, body: String, timestamp: Long, nonce: String): String =
        "WS\n$token\n${hashBase64(body.encodeToByteArray())}\n$timestamp\n$nonce"

    // HTTP: signs the method, path, body hash, timestamp and nonce, one per line.
    fun buildSignedHeaders(identity: TlsIdentity, method: String, path: String, body: ByteArray, timestamp: Long): Map<String, String> {
        require(!path.contains('?')) { "LSI requests never carry a query string" }
        val nonce = newNonce()
        // Uppercasing makes "get" and "GET" produce the same signed text.
        val message = "${method.uppercase()}\n$path\n${hashBase64(body)}\n$timestamp\n$nonce"
        val signature = identity.sign(message.encodeToByteArray())
        return mapOf(
            "X-LS-Device" to identity.fingerprint,
            "X-LS-Timestamp" to timestamp.toString(),
            "X-LS-Nonce" to nonce,
            "X-LS-Signature" to CryptoUtil.toBase64(signature),
        )
    }

    // WebSocket: the signed message starts with "WS" and the token instead of the method and path.
    fun createClientFrame(identity: TlsIdentity, token: String, body: String, timestamp: Long): ClientFrame {
        val nonce = newNonce()
        val signature = identity.sign(buildFrameMessage(token, body, timestamp, nonce).encodeToByteArray())
        return ClientFrame(t = token, ts = timestamp, nonce = nonce, sig = CryptoUtil.toBase64(signature), body = body)
    }

    fun createSignedRequest(identity: TlsIdentity, path: String, body: String, timestamp: Long): DeviceProof {
        val nonce = newNonce()
        // The method line is fixed to POST, and the proof also carries the identity's public key
        // bytes next to the signature.
        val message = "POST\n$path\n${hashBase64(body.encodeToByteArray())}\n$timestamp\n$nonce"
        val signature = identity.sign(message.encodeToByteArray())
        return DeviceProof(
            deviceId = identity.fingerprint,
            pubkeySpkiB64 = CryptoUtil.toBase64(SpkiKeys.publicKeyBytes(identity)),
            ts = timestamp,
            nonce = nonce,
            sig = CryptoUtil.toBase64(signature),
        )
    }

    fun verifyFrame(frame: ClientFrame, publicKey: ByteArray): Boolean {
        if (!isValidNonce(frame.nonce)) return false
        // The Long is checked in its decimal form, so negative, zero or eleven-digit timestamps
        // are rejected.
        if (!timestampRegex.matches(frame.ts.toString())) return false
        // Malformed base64 gives false instead of throwing.
        val signatureBytes = runCatching { CryptoUtil.fromBase64(frame.sig) }.getOrNull() ?: return false
        val message = buildFrameMessage(frame.t, frame.body, frame.ts, frame.nonce)
        return verifySignature(publicKey, message.encodeToByteArray(), signatureBytes)
    }

    private fun verifySignature(publicKey: ByteArray, message: ByteArray, signature: ByteArray): Boolean {
        // Any failure, such as an undecodable key, an unavailable algorithm or a malformed
        // signature, becomes false.
        return runCatching {
            val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(publicKey))
            Signature.getInstance("SHA256withECDSA").apply {
                initVerify(key)
                update(message)
            }.verify(signature)
        }.getOrDefault(false)
    }

    fun isValidKey(value: String): Boolean = keyRegex.matches(value)

    fun isValidToken(value: String): Boolean = tokenRegex.matches(value)

    private fun isValidNonce(value: String): Boolean {
        if (!nonceRegex.matches(value)) return false
        // Decoding must also succeed and give exactly 16 bytes; a decoder exception counts as
        // invalid.
        return runCatching { CryptoUtil.fromBase64Url(value).size == 16 }.getOrDefault(false)
    }
}
