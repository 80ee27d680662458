/*
 * Checks the client's signing and error rules without a backend. A TlsIdentity made under a temp
 * home signs requests, hub frames and device proofs. verifies re-checks each signature with the
 * JDK, using the identity's SPKI public key. The expected signed message is rebuilt by hand, which
 * pins its exact layout. The last two tests check how errorOf maps bodies and statuses to
 * ErrorCode, and how AuthState and gateFor turn errors into session states.
 */
package obrenex.lightshare.internet

import java.nio.file.Files
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import obrenex.lightshare.utils.TlsIdentity
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** The rules the internet client rests on: request signing, error-code mapping and the session gates. */
class InternetRulesTest {
    /**
     * identity is built in a property initializer so the temp home and preferences factory are set
     * before TlsIdentity exists; spki reads it, so it must stay declared after this property.
     */
    private val identity: TlsIdentity = run {
        // Nothing of the user's own: keys and settings stay in a temp home and in memory.
        System.setProperty("user.home", Files.createTempDirectory("ls-rules").toString())
        System.setProperty("java.util.prefs.PreferencesFactory", "obrenex.lightshare.internetdemo.PeerPreferencesFactory")
        TlsIdentity()
    }
    private val spki = SpkiKeys.publicKeyBytes(identity)

    /**
     * Rebuilds the EC public key from its X.509 SPKI bytes and checks a base64 SHA256withECDSA
     * signature over the UTF-8 message.
     */
    private fun verifies(message: String, signatureB64: String): Boolean = Signature.getInstance("SHA256withECDSA").run {
        initVerify(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(spki)))
        update(message.encodeToByteArray())
        verify(CryptoUtil.fromBase64(signatureB64))
    }

    @Test
    fun workerRequestsAreSignedOverMethodPathBodyHashTimeAndNonce() {
        val body = """{"indices":[0,1]}""".encodeToByteArray()
        // The method is given in lower case, while the message below starts with "POST", so the
        // method is upper-cased before signing.
        val headers = RequestSigner.buildSignedHeaders(identity, "post", "/v1/transfers/t/urls", body, 1_700_000_000L)
        // The device header is the base64url SHA-256 of the SPKI bytes.
        assertEquals(CryptoUtil.toBase64Url(CryptoUtil.sha256(spki)), headers["X-LS-Device"])
        assertEquals("1700000000", headers["X-LS-Timestamp"])
        val nonce = headers.getValue("X-LS-Nonce")
        // The nonce is base64url and decodes to 16 bytes.
        assertEquals(16, CryptoUtil.fromBase64Url(nonce).size)
        // Method, path, base64url body hash, timestamp and nonce are joined by newlines; changing
        // any of them, such as the path below, breaks the signature.
        val message = "POST\n/v1/transfers/t/urls\n${CryptoUtil.toBase64Url(CryptoUtil.sha256(body))}\n1700000000\n$nonce"
        assertTrue(verifies(message, headers.getValue("X-LS-Signature")))
        assertFalse(verifies(message.replace("urls", "url"), headers.getValue("X-LS-Signature")))
        // A path with a query string is refused with IllegalArgumentException.
        assertThrows<IllegalArgumentException> { RequestSigner.buildSignedHeaders(identity, "GET", "/v1/links?x=1", ByteArray(0), 1L) }
    }

    @Test
    fun hubFramesAndTheDeviceProofAreSignedToo() {
        val frame = RequestSigner.createClientFrame(identity, "sync_signal", """{"to":"x"}""", System.currentTimeMillis() / 1000)
        assertTrue(RequestSigner.verifyFrame(frame, spki))
        assertFalse(RequestSigner.verifyFrame(frame.copy(body = """{"to":"y"}"""), spki))
        val proof = RequestSigner.createSignedRequest(identity, "/api/v1/internet/entitlement", "login-token", 1_700_000_000L)
        assertEquals(identity.fingerprint, proof.deviceId)
        assertEquals(CryptoUtil.toBase64(spki), proof.pubkeySpkiB64)
        // For the device proof, the hashed body is the login token, the method is POST and the
        // path is the entitlement path.
        val hash = CryptoUtil.toBase64Url(CryptoUtil.sha256("login-token".encodeToByteArray()))
        assertTrue(verifies("POST\n/api/v1/internet/entitlement\n$hash\n1700000000\n${proof.nonce}", proof.sig))
    }

    @Test
    fun refusalsMapToErrorCodes() {
        val (taken, message) = InternetApi.errorOf("""{"error":{"code":"USERNAME_UNAVAILABLE","message":"taken"}}""", 409)
        assertEquals(ErrorCode.USERNAME_UNAVAILABLE, taken.code)
        assertEquals("taken", message)
        val quota = InternetApi.errorOf("""{"error":{"code":"QUOTA_EXCEEDED","message":"m","params":{"quota_bytes":5}}}""", 402).first
        assertEquals(ErrorCode.QUOTA_EXCEEDED, quota.code)
        assertEquals(5L, quota.quotaBytes)
        // An unknown code maps to INTERNAL, a non-JSON 401 to SESSION_EXPIRED, and a null body
        // with 502 to INTERNAL.
        assertEquals(ErrorCode.INTERNAL, InternetApi.errorOf("""{"error":{"code":"SOMETHING_NEW"}}""", 400).first.code)
        assertEquals(ErrorCode.SESSION_EXPIRED, InternetApi.errorOf("<html>", 401).first.code)
        assertEquals(ErrorCode.INTERNAL, InternetApi.errorOf(null, 502).first.code)
    }

    @Test
    fun errorsDecideTheSessionState() {
        assertEquals(AuthState.SessionExpiredState, AuthState.fromResponse(null, InternetError(ErrorCode.SESSION_EXPIRED)))
        assertEquals(AuthState.DeviceRevokedState, AuthState.fromResponse(null, InternetError(ErrorCode.DEVICE_REVOKED)))
        assertEquals(AuthState.ReadyState, AuthState.fromResponse(null, null))
        assertEquals(AuthState.SessionExpiredState, AuthSessionManager.gateFor(InternetException(ErrorCode.SESSION_EXPIRED)))
        // gateFor gives a state only for session errors; a network error or a non-internet
        // exception gives null.
        assertNull(AuthSessionManager.gateFor(InternetException(ErrorCode.NETWORK)))
        assertNull(AuthSessionManager.gateFor(IllegalStateException()))
    }
}
