/*
 * Checks PairingManager and TrustedDeviceStore against one TlsIdentity. A session from
 * startSession hands out a code. verifyPairing checks a proof built from that code and both
 * fingerprints, with a lockout per caller address. On success it records the peer and replies with
 * its own proof. upsert decides trust from a fingerprint and a consent id.
 */
package obrenex.lightshare.security

import java.nio.file.Files
import java.util.Base64
import obrenex.lightshare.security.PairingManager.PairingResult
import obrenex.lightshare.utils.TlsIdentity
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TrustAndPairingTest {
    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so the store and
     * identity below are built after user.home points at a fresh temporary folder. JUnit makes a
     * new instance per case by default, so each case gets its own folder.
     */
    init {
        System.setProperty("user.home", Files.createTempDirectory("trust").toString())
    }

    private val store = TrustedDeviceStore()
    private val identity = TlsIdentity()

    /**
     * What a peer would send: the proof binds the code to the peer fingerprint, then this side's
     * fingerprint, base64 encoded.
     */
    private fun request(code: String, fp: String = "peer-fp") =
        PairRequest(fp, "Peer", "Linux", "pin", Base64.getEncoder().encodeToString(pairingProof(code.toByteArray(), fp, identity.fingerprint)))

    @Test
    fun `the right code pairs the device and proves this side knows it too`() {
        val manager = PairingManager(store, identity)
        val code = manager.startSession()
        val result = manager.verifyPairing(request(code), "Here", "10.0.0.2")
        assertInstanceOf(PairingResult.PairingSuccess::class.java, result)
        val response = (result as PairingResult.PairingSuccess).response
        // The reply proof uses the same code with the fingerprints swapped, this side's first.
        assertArrayEquals(responseProof(code.toByteArray(), identity.fingerprint, "peer-fp"), Base64.getDecoder().decode(response.hmacResp))
        assertTrue(store.isPaired("peer-fp"))
        // The code is spent.
        assertEquals(PairingResult.Expired, manager.verifyPairing(request(code), "Here", "10.0.0.2"))
    }

    @Test
    fun `a wrong code is refused, and five of them lock the address out`() {
        val manager = PairingManager(store, identity)
        // Before startSession there is no code, so any proof gets Expired.
        assertEquals(PairingResult.Expired, manager.verifyPairing(request("000000"), "Here", "10.0.0.3"))
        val code = manager.startSession()
        // Chosen so it can never equal the real code.
        val wrong = if (code == "111111") "222222" else "111111"
        repeat(5) { assertEquals(PairingResult.InvalidProof, manager.verifyPairing(request(wrong), "Here", "10.0.0.3")) }
        // The sixth try is refused even though it carries the right code.
        assertInstanceOf(PairingResult.RateLimited::class.java, manager.verifyPairing(request(code), "Here", "10.0.0.3"))
        assertFalse(store.isPaired("peer-fp"))
        // Another address is not locked out.
        assertInstanceOf(PairingResult.PairingSuccess::class.java, manager.verifyPairing(request(code), "Here", "10.0.0.4"))
    }

    @Test
    fun `trust on first use, then known, and a consent id under a new fingerprint is a changed one`() {
        // A first sighting of fp-a under consent id c-1 is new and trusted on first use.
        val first = store.upsert("fp-a", "A", consentId = "c-1")
        assertInstanceOf(TrustDecision.NewDevice::class.java, first)
        assertEquals(TrustStatus.TOFU, (first as TrustDecision.NewDevice).device.status)
        assertInstanceOf(TrustDecision.KnownDevice::class.java, store.upsert("fp-a"))
        // fp-b claims c-1, already tied to fp-a. The result is a changed fingerprint carrying the
        // stored fp-a device, and fp-b is not stored.
        val changed = store.upsert("fp-b", "A", consentId = "c-1")
        assertEquals(TrustDecision.ChangedFingerprint(store.findDevice("fp-a")!!, "fp-b"), changed)
        assertEquals(null, store.findDevice("fp-b"))
    }
}
