/*
 * Tests how the nearby join handler answers each kind of incoming request. A single handler is
 * built from lambdas that read this class's mutable fields: `caps`, `trusted`, the queued
 * `answers` and the optional `gate`. Each test therefore sets those fields before it calls
 * `handle`. `replies` gathers everything the handler emits for one message, in order, and `gate`
 * holds a join or hotspot callback suspended so a test can overlap requests.
 */
package obrenex.lightshare.nearby

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.yield
import obrenex.lightshare.nearby.ble.BleException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class JoinHandlerTest {
    /**
     * The fingerprint is 43 copies of "p", and `join` defaults its fingerprint argument to this
     * one, so a plain join matches its sender.
     */
    private val peer = NearbyInfo.create("p".repeat(43), "Phone", "Android", "Phone", listOf("join"))
    /**
     * Consumed in order by `askUser`; a prompt with nothing queued would make `removeFirst` throw.
     */
    private val answers = mutableListOf<JoinHandler.JoinAnswer>()
    private val joins = mutableListOf<String>()
    /**
     * One (asked, trust) pair per accepted request.
     */
    private val accepted = mutableListOf<Pair<Boolean, Boolean>>()
    private var trusted = false
    /**
     * While set and not completed, both the join and hotspot callbacks suspend on it before doing
     * anything.
     */
    private var gate: CompletableDeferred<Unit>? = null
    private var caps = listOf("join")

    private val handler = JoinHandler(
        ourCapabilities = { caps },
        trustCheck = { trusted },
        askUser = { answers.removeFirst() },
        onJoinRequest = { msg, _, _ ->
            gate?.await()
            joins += msg.ssid
            JoinResult.Joined("192.168.137.2")
        },
        onHotspotRequest = { _, _, progress ->
            gate?.await()
            progress("hotspot_up")
            HotspotResult.Hosted("LS-Kilo", "Kilo2345", "WPA", "192.168.137.1", "f")
        },
        onP2pRequest = { _, _ -> P2pResult.Failed("failed", null) },
        lanIp = { "10.0.0.5" },
        onAccepted = { _, asked, trust -> accepted += asked to trust },
        onNotice = {},
        onPrepareJoin = {},
    )

    private fun join(rid: String, fp: String = peer.fingerprint) =
        WireMessage.JoinRequest(rid, peer, "DIRECT-LS-A-Kilo", "Kilo2345", "WPA", "192.168.137.1", fp)

    private suspend fun replies(msg: WireMessage): List<WireMessage> = mutableListOf<WireMessage>().also { handler.handle(msg) { r -> it += r } }

    @Test
    fun `a join asks the user first, and is joined on Accept or refused on Decline`() = runTest {
        // Accept with trust yields waiting_user, joining, then Joined with the address from
        // `onJoinRequest`, and records true to true.
        answers += JoinHandler.JoinAnswer(accepted = true, trust = true)
        assertEquals(
            listOf(WireMessage.Progress("a", "waiting_user"), WireMessage.Progress("a", "joining"), WireMessage.Joined("a", "192.168.137.2")),
            replies(join("a")),
        )
        assertEquals(listOf(true to true), accepted)
        // On a decline only the last reply is checked; `joins` still holds one SSID, so the
        // declined request never reached `onJoinRequest`.
        answers += JoinHandler.JoinAnswer.DECLINED
        assertEquals(WireMessage.Error("b", "user_declined"), replies(join("b")).last())
        assertEquals(listOf("DIRECT-LS-A-Kilo"), joins)
    }

    @Test
    fun `a trusted peer joins without a prompt, a second join meanwhile is busy, a forged fingerprint fails`() = runTest {
        // With `trusted` set and `answers` empty, any prompt would throw, so the join must skip
        // asking.
        trusted = true
        gate = CompletableDeferred()
        val first = async { replies(join("a")) }
        // Lets the first join run until it suspends on `gate`, so the handler is still busy when
        // the second request arrives.
        yield()
        val other = NearbyInfo.create("q".repeat(43), "Other", "Linux", "Laptop", emptyList())
        val second = mutableListOf<WireMessage>()
        handler.handle(WireMessage.JoinRequest("b", other, "S", "p", "WPA", "1.2.3.4", other.fingerprint)) { second += it }
        gate!!.complete(Unit)
        assertEquals(WireMessage.Joined("a", "192.168.137.2"), first.await().last())
        // The other peer's request is refused as busy at once, while the first is still held.
        assertEquals(listOf(WireMessage.Error("b", "busy")), second)
        // false to false: accepted without a prompt and without being marked trusted.
        assertEquals(listOf(false to false), accepted)
        // Fingerprint "x" differs from the sender's info, so the request fails with a detail.
        assertEquals(listOf(WireMessage.Error("c", "failed", "fingerprint mismatch")), replies(join("c", "x")))
    }

    @Test
    fun `wake answers our LAN address, hotspot and p2p requests we cannot serve are unsupported`() = runTest {
        assertEquals(listOf(WireMessage.Awake("w", "10.0.0.5")), replies(WireMessage.WakeRequest("w", peer)))
        // `caps` is only "join" here, so handshake and p2p requests are unsupported, and a
        // WaRequest gets its own code.
        assertEquals("unsupported", (replies(WireMessage.HandshakeRequest("h", peer, false)).single() as WireMessage.Error).code)
        assertEquals("unsupported", (replies(WireMessage.P2pRequest("p", peer)).single() as WireMessage.Error).code)
        assertEquals(listOf(WireMessage.Error("x", "wa_unsupported")), replies(WireMessage.WaRequest("x", peer)))
    }

    @Test
    fun `a hotspot request resent after its link dropped gets the credentials`() = runTest {
        caps = listOf("hotspot")
        gate = CompletableDeferred()
        // The reply sink throws a BleException to act as a dropped link; `runCatching` keeps that
        // failure out of the test.
        val dropped = async { runCatching { handler.handle(WireMessage.HandshakeRequest("h", peer, false)) { throw BleException("link gone") } } }
        yield()
        // Resent with the same rid "h" while the first is still held on the gate; its last reply
        // must be the Handshake built from the Hosted fields.
        val resent = async { replies(WireMessage.HandshakeRequest("h", peer, false)) }
        yield()
        gate!!.complete(Unit)
        dropped.await()
        assertEquals(WireMessage.Handshake("h", "LS-Kilo", "Kilo2345", "WPA", "192.168.137.1", "f"), resent.await().last())
    }
}
