package obrenex.lightshare.security

import androidx.compose.runtime.mutableStateOf
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import obrenex.lightshare.utils.TlsIdentity

/** The proof a pairing device sends: HMAC over its own fingerprint, then the peer's. */
fun pairingProof(secret: ByteArray, myFp: String, peerFp: String): ByteArray = hmac(secret, "pair|$myFp|$peerFp")

/** The proof the paired device answers with, its own fingerprint first. */
fun responseProof(secret: ByteArray, peerFp: String, myFp: String): ByteArray = hmac(secret, "resp|$peerFp|$myFp")

private fun hmac(secret: ByteArray, text: String): ByteArray =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(text.toByteArray())

/**
 * Receiving side of pairing: holds the code of the open pairing session and checks the proofs
 * sent to `POST /pair`. Five wrong proofs from one address lock it out for a minute.
 */
class PairingManager(private val trustStore: TrustedDeviceStore, private val identity: TlsIdentity) {

    sealed class PairingResult {
        data class PairingSuccess(val response: PairResponse) : PairingResult()
        data object InvalidProof : PairingResult()
        data object Expired : PairingResult()
        data object Rejected : PairingResult()
        data class RateLimited(val retryAfterSeconds: Long) : PairingResult()
    }

    /** Name of the device paired in this session, for the pairing screen. */
    val pairedPeer = mutableStateOf<String?>(null)

    private var secret: ByteArray? = null
    private val failures = HashMap<String, Int>()
    private val lockedUntil = HashMap<String, Long>()

    /** Opens a session with a new six-digit code, which the other device has to enter. */
    @Synchronized
    fun startSession(): String =
        "%06d".format(SecureRandom().nextInt(1_000_000)).also { secret = it.toByteArray(Charsets.UTF_8) }

    @Synchronized
    fun reset() {
        secret = null
        failures.clear()
    }

    @Synchronized
    fun verifyPairing(request: PairRequest, deviceName: String, origin: String): PairingResult {
        val now = System.currentTimeMillis()
        val until = lockedUntil[origin] ?: 0L
        if (now < until) return PairingResult.RateLimited((until - now + 999) / 1000)
        val code = secret ?: return PairingResult.Expired
        val given = try { Base64.getDecoder().decode(request.hmac) } catch (e: Exception) { byteArrayOf() }
        if (!MessageDigest.isEqual(pairingProof(code, request.fp, identity.fingerprint), given)) {
            val count = (failures[origin] ?: 0) + 1
            failures[origin] = if (count >= 5) 0 else count
            if (count >= 5) lockedUntil[origin] = now + 60_000
            return PairingResult.InvalidProof
        }
        trustStore.markPaired(request.fp, request.name, request.os)
        pairedPeer.value = request.name
        // One code pairs one device.
        secret = null
        val proof = Base64.getEncoder().encodeToString(responseProof(code, identity.fingerprint, request.fp))
        return PairingResult.PairingSuccess(PairResponse(identity.fingerprint, deviceName, proof))
    }
}
