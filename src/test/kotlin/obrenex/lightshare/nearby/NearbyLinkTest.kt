/*
 * Drives the BLE link stack against a fake radio whose native calls answer synchronously through
 * the event sink. The sink is captured from the registry's create callback. The test follows one
 * path: scan, connect, read INFO, then exchange chunked messages through BleMessenger. It then
 * checks that a disconnect fails both a pending write and a later wait.
 */
package obrenex.lightshare.nearby

import kotlinx.coroutines.async
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.yield
import obrenex.lightshare.nearby.ble.BleEventSink
import obrenex.lightshare.nearby.ble.BleException
import obrenex.lightshare.nearby.ble.BleNativeApi
import obrenex.lightshare.nearby.ble.BleState
import obrenex.lightshare.nearby.ble.ScanResult
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class NearbyLinkTest {
    /**
     * The advertisement the fake scan reports; the scan listener must decode it back to an equal
     * hint.
     */
    private val hint = IdentityHint("0123456789ab", 3, 4, setOf("join"))

    /** Native calls answered at once through the sink, as a radio would answer later. */
    private inner class FakeRadio : BleNativeApi {
        // Assigned by the `create` callback, before any native call that reports through it.
        lateinit var sink: BleEventSink
        val written = mutableListOf<ByteArray>()
        // When false, writes get no result, so a writer stays suspended until something else ends
        // it.
        var answerWrites = true
        override fun init() = true
        override fun state() = BleState.PoweredOn.ordinal
        override fun startPeripheral(hint: IdentityHint?) = true
        override fun updateAdvertisement(hint: IdentityHint?) {}
        override fun stopPeripheral() {}
        override fun notify(centralId: String, value: ByteArray) = true
        override fun maxUpdateLength(centralId: String) = 20
        // Each scan reports exactly one device, "AA", at -40.
        override fun startScan() = sink.onDevice("AA", -40, null, hint.toVersionedBytes())
        override fun stopScan() {}
        // Only "AA" connects successfully; any other id is reported as a failed connection.
        override fun connect(peripheralId: String) = sink.onConnected(peripheralId, peripheralId == "AA", 20)
        override fun disconnect(peripheralId: String) {}
        override fun readInfo(peripheralId: String) = sink.onInfo(peripheralId, "info".encodeToByteArray())
        override fun enableNotify(peripheralId: String) = sink.onNotify(peripheralId, true)
        override fun write(peripheralId: String, value: ByteArray) {
            written += value
            if (answerWrites) sink.onWriteResult(peripheralId, true)
        }
    }

    @Test
    fun `a link reads INFO and exchanges messages in chunks, a dropped link fails what waits on it`() = runTest {
        val radio = FakeRadio()
        val controller = BleEventSink.SessionRegistry.create(radio) { radio.sink = it }!!
        val seen = mutableListOf<ScanResult>()
        controller.setScanListener { seen += it }
        controller.beginScan()
        assertEquals(hint, seen.single().advertisement)
        // "BB" is reported as not connected, so the call returns null instead of a link.
        assertNull(controller.connectWithTimeout("BB", 1_000))
        val link = controller.connectWithTimeout("AA", 1_000)!!
        assertEquals("info", link.readValue().decodeToString())

        val messenger = BleMessenger(link)
        messenger.startReceiving()
        val from = NearbyInfo.create("f".repeat(43), "Desk", "Linux", "Laptop", listOf("hotspot"))
        messenger.sendMessage(WireMessage.WakeRequest("w1", from))
        // Feeds the recorded writes, in order, to a fresh reassembler until one completes a
        // message, then checks it decodes to what was sent.
        assertEquals(WireMessage.WakeRequest("w1", from), WireMessage.decode(ChunkReassembler().let { r -> radio.written.firstNotNullOf { r.feed(it) } }))
        // Replies for another rid are skipped; progress goes to the callback.
        val stages = mutableListOf<String>()
        // Started before any reply arrives; the `yield` lets it begin waiting first.
        val reply = async { messenger.awaitMessage("w1", 5_000) { stages += it } }
        yield()
        for (msg in listOf(WireMessage.Awake("other", "1.1.1.1"), WireMessage.Progress("w1", "joining"), WireMessage.Awake("w1", "10.0.0.7"))) {
            // Each reply is encoded, split into chunks and delivered as values from "AA", as
            // notifications would be.
            ChunkCodec.splitIntoChunks(msg.encode(), 9, 19).forEach { radio.sink.onValue("AA", it) }
        }
        // Only the reply for rid "w1" is returned; "other" is skipped and "joining" only reaches
        // the progress callback.
        assertEquals(WireMessage.Awake("w1", "10.0.0.7"), reply.await())
        assertEquals(listOf("joining"), stages)

        // With writes left unanswered, this write can only end through the disconnect below.
        radio.answerWrites = false
        val pending = async { runCatching { link.writeValue(byteArrayOf(1)) } }
        yield()
        radio.sink.onDisconnect("AA")
        assertTrue(pending.await().exceptionOrNull() is BleException)
        // After the disconnect, a new wait also fails at once with a BleException.
        assertThrows<BleException> { messenger.awaitMessage("w2", 1_000) }
    }
}
