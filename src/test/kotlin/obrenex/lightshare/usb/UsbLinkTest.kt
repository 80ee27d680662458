/*
 * Exercises the USB transfer stack: length-prefixed frames, the PeerInfo handshake, a full send
 * and receive, a receive cut short, the progress watchdog, the accessory stream pumps, and usbmuxd
 * discovery against a Unix-socket server written inline. Sender and receiver run in one process
 * over paired in-memory ByteChannels, each side's output being the other's input. Both sides
 * therefore update the same AppState, history and settings, under a temporary user.home.
 */
package obrenex.lightshare.usb

import io.ktor.network.selector.SelectorManager
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeByteArray
import io.ktor.utils.io.writeInt
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.Channels
import java.nio.channels.ServerSocketChannel
import java.nio.file.Files
import kotlin.concurrent.thread
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.encodeToString
import obrenex.lightshare.ApiConfig.JsonConfig
import obrenex.lightshare.AppState
import obrenex.lightshare.client.Signal
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.integration.IntegrationConstants
import obrenex.lightshare.integration.TransferFeedback
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.resume.SendSession
import obrenex.lightshare.usb.link.DeviceDiscovery
import obrenex.lightshare.usb.link.DiscoveryException
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class UsbLinkTest {
    private val home = Files.createTempDirectory("usb-home").toFile()

    init {
        // Each test instance gets its own home, so received files and settings do not leak between
        // tests.
        System.setProperty("user.home", home.path)
    }

    @Test
    fun `frames round trip, and lengths outside 1 to 64 MiB are refused`() = runBlocking {
        val link = ByteChannel()
        writeFrame(link, "{\"é\":1}")
        // A two-byte UTF-8 character round-trips intact.
        assertEquals("{\"é\":1}", readFrame(link))
        // The lengths 0, -1 and one byte over 64 MiB are written with no body, and each must be
        // refused.
        for (length in listOf(0, -1, 64 * 1024 * 1024 + 1)) {
            link.writeInt(length)
            link.flush()
            // assertThrows takes a non-suspending lambda, so the suspending read is wrapped in its
            // own runBlocking.
            assertThrows<IOException> { runBlocking { readFrame(link) } }
        }
    }

    @Test
    fun `the handshake takes the peer's info and answers with ours`() = runBlocking {
        val toUs = ByteChannel()
        val toPeer = ByteChannel()
        // The peer speaks first; handshake reads its info and then writes ours to toPeer.
        writeFrame(toUs, JsonConfig.json.encodeToString(PeerInfo("Test iPhone", "Ios", false)))
        assertTrue(UsbSender.handshake(toUs, toPeer))
        // The peer's info is kept in UsbPipeline.peerInfo.
        assertEquals("Test iPhone", UsbPipeline.peerInfo.value?.deviceName)
        val ours = JsonConfig.json.decodeFromString<PeerInfo>(readFrame(toPeer))
        assertTrue(ours.deviceName.isNotEmpty())
    }

    @Test
    fun `files sent over the link arrive byte for byte in the received folder and its history`() = runBlocking(Dispatchers.Default) {
        val received = File(home, "received").also { it.mkdirs() }
        SettingsStore.AppPrefs.defaultPathForReceivedFiles = received.path
        val picked = File(home, "picked").also { it.mkdirs() }
        val files = listOf(File(picked, "a.bin"), File(picked, "b.txt"))
        // Each file gets 300,000 random bytes, so a byte-for-byte match is meaningful.
        files.forEach { it.writeBytes(Random.nextBytes(300_000)) }
        val completed = mutableSetOf<IntegrationConstants>()
        // Completion listeners may fire from other threads, hence the lock around the set.
        TransferFeedback.addCompletionListener { synchronized(completed) { completed += it } }
        val toPeer = ByteChannel()
        val toUs = ByteChannel()
        // The peer reads the sender's first message as a Signal and receives with that message's
        // nonce.
        val peer = launch {
            val request = JsonConfig.json.decodeFromString<Signal>(UsbReceiver.readMessage(toPeer))
            UsbReceiver.receive(toPeer, toUs, request.nonce)
        }
        // The sender reads from toUs and writes to toPeer, the mirror of the peer's channels.
        UsbSender.send(toUs, toPeer, files, SendSession())
        peer.join()
        for (f in files) assertArrayEquals(f.readBytes(), File(received, f.name).readBytes())
        // Only records with transport "usb" are checked, because other tests may share the
        // history.
        val usb = ReceivedHistoryStore.records.value.filter { it.transport == "usb" }.map { it.fileName }
        assertTrue(usb.containsAll(listOf("a.bin", "b.txt")), usb.toString())
        assertFalse(AppState.receiving.value)
        // Both ends report the completion, so the feedback does not take the quick reset to Idle for a failure.
        assertEquals(setOf(IntegrationConstants.UsbSend, IntegrationConstants.UsbReceive), synchronized(completed) { completed.toSet() })
    }

    @Test
    fun `a link that closes mid-file aborts the receive and resets its state`() = runBlocking(Dispatchers.Default) {
        SettingsStore.AppPrefs.defaultPathForReceivedFiles = File(home, "cut").path
        val toUs = ByteChannel()
        val toPeer = ByteChannel()
        // The header announces c.bin at 1000 bytes, but only 10 body bytes follow before the
        // channel closes.
        writeFrame(toUs, """{"byteSize":1,"metaData":[{"fileName":"c.bin","relativePath":"c.bin","type":"FILE","fileSize":1000,"bytesSlicesRequired":1,"isPicked":true}]}""")
        toUs.writeByteArray(ByteArray(10))
        toUs.flushAndClose()
        // The cut link ends the receive without an exception escaping.
        UsbReceiver.receive(toUs, toPeer, "n")
        // Ready is sent before the body is read, so it is already in toPeer.
        assertEquals("Ready", JsonConfig.json.decodeFromString<Signal>(readFrame(toPeer)).fileTransferSignal.name)
        assertFalse(AppState.receiving.value)
        assertFalse(AppState.usbBusy.value)
        // The partial 10 bytes are not left counted as completed.
        assertEquals(0L, AppState.transfer.value.totalCompletedFileSizeInBytes.value)
    }

    @Test
    fun `the receive watchdog drops a link that made no progress for 60 s`() = runTest {
        val link = ByteChannel()
        val watchdog = launch { ProgressWatchdog(link).run(this) }
        testScheduler.advanceTimeBy(60_000)
        // At exactly 60 s without progress the link is still open.
        assertFalse(link.isClosedForRead)
        testScheduler.advanceTimeBy(10_001)
        // Within the next 10,001 ms of virtual time the watchdog closes the link and its own
        // coroutine ends.
        assertTrue(link.isClosedForRead)
        assertTrue(watchdog.isCompleted)
    }

    @Test
    fun `accessory pumps pass bytes both ways and a pulled cable fails the bridge`() = runBlocking(Dispatchers.IO) {
        val inbound = ByteChannel()
        // The pump copies the five bytes into the channel and closes it at end of stream.
        UsbInputPump(this, ByteArrayInputStream("hello".toByteArray()), inbound).pump()
        val buffer = ByteArray(16)
        assertEquals(5, inbound.readAvailable(buffer))
        // After the data, the channel is either closed or reports end of input with -1.
        assertTrue(inbound.isClosedForRead || inbound.readAvailable(buffer) == -1)

        val pulled = ByteChannel()
        UsbInputPump(this, object : InputStream() {
            // A read error closes the channel with that IOException as its cause.
            override fun read(): Int = throw IOException("USB bulk read error")
        }, pulled).pump()
        assertEquals("USB bulk read error", pulled.closedCause?.message)

        val outbound = ByteChannel()
        val sink = ByteArrayOutputStream()
        outbound.writeByteArray("world".toByteArray())
        outbound.flushAndClose()
        // The output pump drains the closed channel into the stream.
        UsbOutputPump(this, outbound, sink).pump()
        assertEquals("world", sink.toString())
    }

    @Test
    fun `usbmuxd lists the attached phone and connects to its port, refusals are reported`(): Unit = runBlocking {
        val socket = File(home, "usbmuxd")
        // The server socket is a file in the temporary home, and the client is pointed at it
        // below.
        val server = ServerSocketChannel.open(StandardProtocolFamily.UNIX).apply { bind(UnixDomainSocketAddress.of(socket.toPath())) }
        val ports = mutableListOf<Int>()
        // Accepts connections until server.close makes accept throw, which ends the loop.
        thread(isDaemon = true) {
            while (true) {
                val channel = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) {
                    val input = DataInputStream(Channels.newInputStream(channel))
                    val output = Channels.newOutputStream(channel)
                    // Each reply is a 16-byte little-endian header followed by a plist. The
                    // header's first int is the total length, counting the header itself.
                    fun reply(tag: Int, body: String) {
                        val bytes = "<plist><dict>$body</dict></plist>".toByteArray()
                        output.write(ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putInt(16 + bytes.size).putInt(1).putInt(8).putInt(tag).array() + bytes)
                    }
                    runCatching {
                        // The first header int is the total length and the int at offset 12 is the
                        // tag that replies echo.
                        val header = ByteBuffer.wrap(ByteArray(16).also { input.readFully(it) }).order(ByteOrder.LITTLE_ENDIAN)
                        val plist = String(ByteArray(header.getInt(0) - 16).also { input.readFully(it) })
                        val tag = header.getInt(12)
                        // A Listen request gets Result 0 and then an Attached event for device 7.
                        // The read then blocks so this connection stays open.
                        if (plist.contains("<string>Listen</string>")) {
                            reply(tag, "<key>MessageType</key><string>Result</string><key>Number</key><integer>0</integer>")
                            reply(0, "<key>MessageType</key><string>Attached</string><key>DeviceID</key><integer>7</integer><key>Properties</key><dict><key>ConnectionType</key><string>USB</string><key>SerialNumber</key><string>S1</string></dict>")
                            input.read()
                        } else {
                            // Any other request is taken as a connect, and its PortNumber is
                            // recorded.
                            val port = Regex("<key>PortNumber</key>\\s*<integer>(\\d+)</integer>").find(plist)!!.groupValues[1].toInt()
                            synchronized(ports) { ports += port }
                            // The first connect is accepted, later ones refused.
                            val code = if (ports.size == 1) 0 else 3
                            reply(tag, "<key>MessageType</key><string>Result</string><key>Number</key><integer>$code</integer>")
                            // After an accept the socket carries the device's data directly, and
                            // "ping" arrives first.
                            if (code == 0) output.write("ping".toByteArray())
                        }
                    }
                }
            }
        }
        System.setProperty("lightshare.usbmuxd.socket", socket.path)
        val discovery = DeviceDiscovery(SelectorManager(Dispatchers.IO))
        // Discovery lists the one attached device, with its ID and connection type from the event.
        val devices = discovery.discoverDevices()
        assertEquals(listOf(7), devices.map { it.deviceId })
        assertEquals("USB", devices[0].connectionType)
        val link = discovery.selectAndConnect(8080, devices)
        val bytes = ByteArray(4)
        // Fails after 5 s if the tunnel delivers nothing.
        withTimeout(5_000) { link.connection.readAvailable(bytes) }
        assertEquals("ping", String(bytes))
        // 8080 is 0x1F90, sent byte-swapped.
        assertEquals(0x901F, ports[0])
        link.close()
        // The second connect gets result 3 and surfaces as ConnectRejected.
        assertThrows<DiscoveryException.ConnectRejected> { runBlocking { discovery.selectAndConnect(8080, devices) } }
        // Closing the server ends the accept thread, and clearing the property keeps other tests
        // on the default socket.
        server.close()
        System.clearProperty("lightshare.usbmuxd.socket")
    }
}
