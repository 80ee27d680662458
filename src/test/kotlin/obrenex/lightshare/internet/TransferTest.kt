/*
 * End-to-end transfer tests against one BackendStandIn, with each device a separate JVM running
 * TransferPeerKt in its own home, driven by one-line commands on stdin and watched through the
 * lines it prints. In setUp, alice, bob and alice2 start, alice2 sharing alice's email as her
 * second device, and bob adds alice. The tests run in @Order sequence on that shared state: test 3
 * turns auto-accept on, test 5 turns it off, and test 10 relies on alice never having added bob.
 * Test 9 builds its own namespaces, backend and peers.
 */
package obrenex.lightshare.internet

import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.util.HexFormat
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.TestMethodOrder

/**
 * Sending and receiving over the backend stand-in: each device is a process of its own running the app's
 * classes (TransferPeer), Bob has added Alice (Alice has not added Bob), and Alice has a second device.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
class TransferTest {
    /**
     * Shared by every test except test 9, which starts its own backend.
     */
    private val standIn = BackendStandIn()
    /**
     * Holds each peer's home, the source files and each peer's stderr as <name>.err.
     */
    private val root: File = Files.createTempDirectory("ls-transfer").toFile()
    private val peers = HashMap<String, Peer>()

    /**
     * By default a peer uses the shared backend and no namespace; test 9 passes its own URL and
     * namespace.
     */
    private inner class Peer(val name: String, val email: String, private val url: String = standIn.url, private val netns: String? = null) {
        val home = File(root, name)
        // The reader thread fills lines; seen keeps every line await has consumed, and it is shown
        // when a wait fails.
        val lines = LinkedBlockingQueue<String>()
        val seen = ArrayList<String>()
        // These three are set by start, which test 5 calls a second time for bob after killing
        // him.
        lateinit var process: Process
        lateinit var userKey: String
        lateinit var deviceId: String

        fun start() {
            // Runs the same java binary and classpath as this JVM; inside a namespace the command
            // is prefixed with ip netns exec.
            process = ProcessBuilder(inNetns(netns) + listOf(
                File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
                "obrenex.lightshare.internet.TransferPeerKt", home.path, url, email,
            )).redirectError(File(root, "$name.err")).start()
            // A daemon thread, so it never keeps the test JVM alive.
            Thread { process.inputStream.bufferedReader().forEachLine { lines.put(it) } }.apply { isDaemon = true }.start()
            // The peer prints ready, its user key and its service fingerprint; the fingerprint
            // serves as the device id for sendown. Sign-in gets 90 s.
            val ready = await("ready .*", 90).split(' ')
            userKey = ready[1]
            deviceId = ready[2]
        }

        // Each command is one line of words split on single spaces, so paths must not contain
        // spaces.
        fun send(command: String) {
            process.outputStream.write("$command\n".toByteArray())
            process.outputStream.flush()
        }

        /** The first line matching [pattern] the device printed since the last match. */
        fun await(pattern: String, seconds: Long = 60): String {
            val regex = Regex(pattern)
            val deadline = System.currentTimeMillis() + seconds * 1000
            while (true) {
                // Each poll waits for the time left, with a floor of 1 ms; past the deadline, the
                // wait fails as soon as the queue is empty.
                val line = lines.poll(maxOf(1, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                    ?: error("$name printed no \"$pattern\"; it printed $seen")
                // Lines that do not match are consumed, so a later await never sees them.
                seen += line
                if (regex.matches(line)) return line
            }
        }

        // Files arrive under home/received, the folder the peer sets as its receive path.
        fun received(path: String) = File(home, "received/$path")
    }

    @BeforeAll
    fun setUp() {
        standIn.start()
        for ((name, email) in listOf("alice" to "alice@example.com", "bob" to "bob@example.com", "alice2" to "alice@example.com")) {
            peers[name] = Peer(name, email).apply { start() }
        }
        val (alice, bob) = peers.getValue("alice") to peers.getValue("bob")
        // Bob adds alice in manual mode, so her offers wait to be accepted; alice does not add
        // bob.
        bob.send("contact ${alice.userKey} manual")
        bob.await("contact .*")
    }

    @AfterAll
    fun tearDown() {
        // Each process gets up to 20 s to exit before the backend stops.
        peers.values.forEach { it.process.destroy(); it.process.waitFor(20, TimeUnit.SECONDS) }
        standIn.stop()
    }

    /**
     * Random contents under root/src, with parent folders created first.
     */
    private fun file(path: String, size: Int): File =
        File(root, "src/$path").apply { parentFile.mkdirs(); writeBytes(Random.nextBytes(size)) }

    /**
     * The second word of an offer or sent line is the transfer id.
     */
    private fun offerId(line: String) = line.split(' ')[1]

    @Test
    @Order(1)
    fun twoFilesAndAFolderArriveWholeOnceAccepted() {
        val (alice, bob) = peers.getValue("alice") to peers.getValue("bob")
        val a = file("a.txt", 12)
        val b = file("b.bin", 3 * 1024 * 1024 + 5)
        file("folder/c.dat", 70_000)
        file("folder/sub/d.txt", 5)
        // The folder is sent as a whole, and its subfolder comes along.
        alice.send("send ${bob.userKey} ${a.path} ${b.path} ${File(root, "src/folder").path}")
        val offer = bob.await("offer .*").split(' ')
        // The offer line reads offer, id, sender, file count, total: alice, 4 files, 12 +
        // 3_145_733 + 70_000 + 5 = 3_215_750 bytes.
        assertEquals(listOf("alice", "4", (12 + 3 * 1024 * 1024 + 5 + 70_000 + 5).toString()), offer.drop(2))
        // Bob accepts only once the sender's row shows the upload under way or finished.
        alice.await("row ${offer[1]} out (SendingViaCloud|Uploaded) .*")
        bob.send("accept ${offer[1]}")
        bob.await("row ${offer[1]} in Receiving .*")
        alice.await("row ${offer[1]} out Delivered - .*")
        // The back-reference \1 requires the bytes done to equal the total.
        bob.await("row ${offer[1]} in Received - (\\d+)/\\1")
        // The sent folder keeps its name and layout under received.
        for (path in listOf("a.txt", "b.bin", "folder/c.dat", "folder/sub/d.txt")) {
            assertArrayEquals(File(root, "src/$path").readBytes(), bob.received(path).readBytes(), path)
        }
    }

    @Test
    @Order(2)
    fun aDeclinedSendIsReportedToTheSender() {
        val (alice, bob) = peers.getValue("alice") to peers.getValue("bob")
        alice.send("send ${bob.userKey} ${file("e.txt", 10).path}")
        val offer = offerId(bob.await("offer .*"))
        bob.send("decline $offer")
        // A decline reaches the sender as a Failed row with code RECEIVER_DECLINED.
        alice.await("row $offer out Failed RECEIVER_DECLINED .*")
    }

    @Test
    @Order(3)
    fun withAutoAcceptTheOfferIsTakenWithoutAPrompt() {
        val (alice, bob) = peers.getValue("alice") to peers.getValue("bob")
        // Auto-accept stays on for bob until test 5 turns it off.
        bob.send("contact ${alice.userKey} auto")
        bob.await("contact .*")
        val f = file("auto.bin", 200_000)
        alice.send("send ${bob.userKey} ${f.path}")
        // The id is taken from alice's sent line, since bob should never print an offer.
        val offer = offerId(alice.await("sent .*"))
        // Whichever comes first decides: an offer line means a prompt was shown, and a Received
        // row means the offer was taken.
        val received = bob.await("(offer|row $offer in Received) .*")
        assertTrue(received.startsWith("row"), "the offer was listed instead of taken: $received")
        assertArrayEquals(f.readBytes(), bob.received("auto.bin").readBytes())
    }

    @Test
    @Order(4)
    fun aSendToTheOwnSecondDeviceArrives() {
        val (alice, second) = peers.getValue("alice") to peers.getValue("alice2")
        val f = file("own.bin", 1_500_000)
        // sendown addresses alice2 as a device by its fingerprint, not as a person.
        alice.send("sendown ${second.deviceId} ${f.path}")
        val offer = offerId(second.await("offer .*"))
        second.send("accept $offer")
        alice.await("row $offer out Delivered - .*")
        assertArrayEquals(f.readBytes(), second.received("own.bin").readBytes())
    }

    @Test
    @Order(5)
    fun aReceiveKilledMidwayResumesFromItsJournal() {
        val (alice, bob) = peers.getValue("alice") to peers.getValue("bob")
        // Back to manual, so the offer waits for the accept below.
        bob.send("contact ${alice.userKey} manual")
        bob.await("contact .*")
        // 120 MiB makes 30 chunks of 4 MiB, the count landedChunks and the log line below expect.
        val f = file("big.bin", 120 * 1024 * 1024)
        alice.send("send ${bob.userKey} ${f.path}")
        val offer = offerId(bob.await("offer .*"))
        // Waits up to 120 s for the whole upload, so the receive is not held up by the sender.
        alice.await("row $offer out Uploaded .*", 120)
        bob.send("accept $offer")
        // Killed once the journal holds some chunks and not all.
        val journal = File(bob.home, ".lightshare/internet-journal/${offer.substringBefore('.')}.json")
        val deadline = System.currentTimeMillis() + 60_000
        // Waits until between 1 and 29 chunks have landed, checking every 20 ms.
        while (landedChunks(journal).let { it == 0 || it == 30 }) {
            check(System.currentTimeMillis() < deadline) { "no chunk landed" }
            Thread.sleep(20)
        }
        // Killed abruptly, so the process gets no chance to finish or tidy up.
        bob.process.destroyForcibly().waitFor()
        val landed = landedChunks(journal)
        assertTrue(landed in 1..29, "landed $landed")
        // Restarts in the same home, so the new process finds the journal.
        bob.start()
        bob.await("row $offer in Received - .*", 120)
        alice.await("row $offer out Delivered - .*")
        assertArrayEquals(f.readBytes(), bob.received("big.bin").readBytes())
        // The resumed run fetched only the chunks the journal did not hold.
        val log = File(bob.home, ".lightshare/logs/lightshare.log").readText()
        // The last chunks line in the log belongs to the resumed run; for example, 12 landed
        // chunks mean 18 are fetched.
        val fetched = Regex("chunks (\\d+) \\(4 MiB").findAll(log).last().groupValues[1].toInt()
        assertEquals(30 - landed, fetched)
    }

    @Test
    @Order(6)
    fun aCorruptedChunkIsRefusedAndFetchedAgain() {
        val (alice, bob) = peers.getValue("alice") to peers.getValue("bob")
        val f = file("c.bin", 3 * 1024 * 1024)
        alice.send("send ${bob.userKey} ${f.path}")
        val offer = offerId(bob.await("offer .*"))
        alice.await("row $offer out Uploaded .*")
        // The stand-in serves chunk 1 with a flipped byte until the first read of it, then whole again.
        val blob = File(System.getProperty("java.io.tmpdir")).listFiles { d -> d.name.startsWith("ls-backend") }!!
            .mapNotNull { File(it, "blobs").listFiles()?.singleOrNull { t -> t.name.startsWith(offer.substringBefore('.')) } }
            .single().let { File(it, "1") }
        val whole = blob.readBytes()
        // Every bit of byte 10 is inverted.
        blob.writeBytes(whole.copyOf().also { it[10] = (it[10].toInt() xor 0xFF).toByte() })
        // Detecting the first read relies on the filesystem recording access times.
        val written = Files.getAttribute(blob.toPath(), "lastAccessTime")
        // Put back in one rename as soon as the first read shows, before the receiver's next try.
        val spare = File(blob.parentFile, "1.whole").apply { writeBytes(whole) }
        val restorer = Thread {
            while (Files.getAttribute(blob.toPath(), "lastAccessTime") == written) Thread.onSpinWait()
            // An atomic rename, so a reader sees either the corrupted file or the whole one, never
            // a mix.
            Files.move(spare.toPath(), blob.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
        }.apply { isDaemon = true; priority = Thread.MAX_PRIORITY; start() }
        bob.send("accept $offer")
        bob.await("row $offer in Received - .*")
        restorer.join(10_000)
        // The thread ends only after restoring the chunk, so a thread still running means chunk 1
        // was never read.
        assertTrue(!restorer.isAlive, "chunk 1 was never read")
        assertArrayEquals(f.readBytes(), bob.received("c.bin").readBytes())
    }

    @Test
    @Order(7)
    fun aLinkToTwoFilesIsUploadedListedAndRemoved() {
        val alice = peers.getValue("alice")
        alice.send("link ${file("l/a.bin", 300_000).path} ${file("l/b.txt", 5).path}")
        // A failure prints an error line instead, and the URL check below then fails.
        val (_, linkId, url) = alice.await("(link|error) .*").split(' ')
        assertTrue(url.substringAfter('#', "").isNotEmpty(), url)
        // The stand-in holds every chunk, each sealed with its 16-byte tag.
        val chunks = File(standIn.data, "blobs").listFiles()!!.single { it.name.startsWith(linkId.substringBefore('.')) }
            .listFiles()!!.filter { it.name != "4294967295" }
        // 300_000 + 5 bytes of content plus a 16-byte tag for each chunk file.
        assertEquals(300_005L + 16L * chunks.size, chunks.sumOf { it.length() })
        alice.send("unlink $linkId")
        // After unlink, the printed list no longer shows the link as active or uploading.
        assertTrue(alice.await("links .*").let { "$linkId:active" !in it && "$linkId:uploading" !in it })
        // The link's blob folder is gone from the backend.
        assertTrue(File(standIn.data, "blobs").listFiles()!!.none { it.name.startsWith(linkId.substringBefore('.')) })
    }

    @Test
    @Order(8)
    fun aSpeedTestFileFromTheOwnDeviceIsTakenWithoutAPromptMeasuredAndDropped() {
        val (alice, second) = peers.getValue("alice") to peers.getValue("alice2")
        // Debug options are switched on for the receiver before the send, and the test then
        // expects the speed-test file to be taken without a prompt.
        second.send("debug")
        second.await("debug")
        // Named for run abc123, index 1, 1 MiB, and exactly 1_048_576 bytes, so the name and the
        // size agree.
        val f = file(ReportFormatter.buildTestFileName("abc123", 1, 1), 1_048_576)
        alice.send("sendown ${second.deviceId} ${f.path}")
        val offer = offerId(alice.await("sent .*"))
        val received = second.await("(offer|row $offer in Received) .*")
        assertTrue(received.startsWith("row"), "the offer was listed instead of taken: $received")
        val report = File(second.home, ".lightshare/speedtest.json")
        val deadline = System.currentTimeMillis() + 30_000
        // Polls the report every 100 ms for up to 30 s until a row reads done.
        while (!(report.isFile && report.readText().contains("\"done\"")) && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue(report.isFile && report.readText().contains("\"done\""), "no received row: ${report.takeIf { it.isFile }?.readText()}")
        // The test file is measured, then dropped rather than kept under received.
        assertFalse(second.received(f.name).exists())
    }

    @Test
    @Order(9)
    fun withTheReceiverReachableTheSendSwitchesToTheDirectPathAndArrivesWhole() {
        // Network namespaces of the test's own: the stand-in in s, reached by a and b over links of their own, and a fast
        // link between a and b that the direct path can take. The relay is slow: a's upload to it at 40 Mbit/s, b's
        // download at 4 Mbit/s, so that b acks no chunk before the direct path is tried (it is tried only then).
        val ns = "lsd${ProcessHandle.current().pid() % 10000}"
        val setup = listOf("s", "a", "b").flatMap { listOf("netns add $ns-$it", "-n $ns-$it link set lo up") } +
            listOf("as" to "sa", "bs" to "sb", "ab" to "ba").flatMap { (x, y) ->
                listOf("link add $ns$x type veth peer name $ns$y", "link set $ns$x netns $ns-${x[0]}", "link set $ns$y netns $ns-${y[0]}",
                    "-n $ns-${x[0]} link set $ns$x up", "-n $ns-${y[0]} link set $ns$y up")
            } + listOf(
                "-n $ns-a addr add 10.240.1.1/24 dev ${ns}as", "-n $ns-s addr add 10.240.1.2/24 dev ${ns}sa",
                "-n $ns-b addr add 10.240.2.1/24 dev ${ns}bs", "-n $ns-s addr add 10.240.2.2/24 dev ${ns}sb",
                "-n $ns-a addr add 10.240.3.1/24 dev ${ns}ab", "-n $ns-b addr add 10.240.3.2/24 dev ${ns}ba",
                "-n $ns-s addr add 10.240.0.1/32 dev lo",
                "-n $ns-a route add 10.240.0.1 via 10.240.1.2", "-n $ns-b route add 10.240.0.1 via 10.240.2.2",
                "netns exec $ns-a tc qdisc add dev ${ns}as root tbf rate 40mbit burst 32kbit latency 400ms",
                "netns exec $ns-s tc qdisc add dev ${ns}sb root tbf rate 4mbit burst 32kbit latency 400ms",
            )
        val backend = BackendStandIn("10.240.0.1", "$ns-s")
        // Only peers that actually started are stopped in finally.
        val started = ArrayList<Peer>()
        try {
            // Every ip command must exit with 0, which needs the rights to create namespaces; a
            // failure reports the command.
            for (command in setup) check(ProcessBuilder(listOf("ip") + command.split(' ')).inheritIO().start().waitFor() == 0) { command }
            backend.start()
            // New accounts, kept apart from the shared peers and their contacts.
            val (alice, bob) = listOf("a" to "dana@example.com", "b" to "eve@example.com").map { (n, email) ->
                Peer("direct-$n", email, backend.url, "$ns-$n").also { started += it; it.start() }
            }
            // Bob binds his LAN servers to his end of the a–b link, which the direct path can use.
            bob.send("lan 10.240.3.2")
            bob.await("lan")
            // Here both sides add each other, unlike alice and bob in setUp.
            bob.send("contact ${alice.userKey} manual")
            bob.await("contact .*")
            alice.send("contact ${bob.userKey} manual")
            alice.await("contact .*")
            // Sends of 256 MiB and more may take the direct path.
            val f = File(root, "direct.bin").apply { outputStream().use { out -> repeat(258) { out.write(Random.nextBytes(1 shl 20)) } } }
            alice.send("send ${bob.userKey} ${f.path}")
            val offer = offerId(bob.await("offer .*"))
            bob.send("accept $offer")
            // The sender must switch to SendingDirect before delivery, not merely deliver.
            alice.await("row $offer out SendingDirect .*", 120)
            alice.await("row $offer out Delivered - .*", 120)
            bob.await("row $offer in Received - .*", 120)
            // Files this large are compared by streamed hashes rather than read whole.
            assertEquals(sha256(f), sha256(bob.received("direct.bin")))
        } finally {
            // Teardown order: peers first, then the backend, then the namespaces, then the large
            // files.
            started.forEach { it.process.destroy(); it.process.waitFor(20, TimeUnit.SECONDS) }
            backend.stop()
            listOf("s", "a", "b").forEach { ProcessBuilder("ip", "netns", "del", "$ns-$it").start().waitFor() }
            File(root, "direct.bin").delete()
            started.forEach { it.received("direct.bin").delete() }
        }
    }

    @Test
    @Order(10)
    fun aSendToAPersonWhoHasNotAddedTheSenderArrivesOnceAccepted() {
        // Alice has not added Bob: the file key comes over the hub right after Alice accepts, here before her receive starts.
        val (alice, bob) = peers.getValue("alice") to peers.getValue("bob")
        val f = file("request.bin", 300_000)
        bob.send("send ${alice.userKey} ${f.path}")
        // Alice gets an offer from bob even though she has not added him.
        val offer = offerId(alice.await("offer .*"))
        // The 3000 ms pause holds the transfer rows, so the receive starts late.
        alice.send("accept $offer 3000")
        alice.await("row $offer in Received - .*")
        assertArrayEquals(f.readBytes(), alice.received("request.bin").readBytes())
    }

    @Test
    @Order(11)
    fun aStopOnTheSenderMidSendEndsTheReceiveAsCancelled() {
        val (alice, bob) = peers.getValue("alice") to peers.getValue("bob")
        // 120 MiB, so the send is still running when it is stopped.
        alice.send("send ${bob.userKey} ${file("stop.bin", 120 * 1024 * 1024).path}")
        val offer = offerId(bob.await("offer .*"))
        bob.send("accept $offer")
        // Stopped once the receive holds a chunk.
        val journal = File(bob.home, ".lightshare/internet-journal/${offer.substringBefore('.')}.json")
        val deadline = System.currentTimeMillis() + 60_000
        // Checks every 20 ms until the first chunk lands, failing after 60 s.
        while (landedChunks(journal) == 0) check(System.currentTimeMillis() < deadline) { "no chunk landed" }.also { Thread.sleep(20) }
        alice.send("stop $offer")
        // The receiver must show Cancelled within 10 s.
        bob.await("row $offer in Cancelled - .*", 10)
        alice.await("row $offer out Cancelled - .*")
    }

    /**
     * With no namespace, the command runs as is.
     */
    private fun inNetns(netns: String?) = netns?.let { listOf("ip", "netns", "exec", it) } ?: emptyList()

    /**
     * Hashes in 1 MiB reads as lowercase hex.
     */
    private fun sha256(file: File): String = file.inputStream().use { input ->
        val digest = MessageDigest.getInstance("SHA-256")
        val buffer = ByteArray(1 shl 20)
        while (true) { val n = input.read(buffer); if (n < 0) break; digest.update(buffer, 0, n) }
        HexFormat.of().formatHex(digest.digest())
    }

    private fun landedChunks(journal: File): Int {
        // Reads uploaded_bitmap out of the journal JSON; a missing file or a missing field counts
        // as 0.
        val bitmap = runCatching { Regex("\"uploaded_bitmap\":\"([^\"]*)\"").find(journal.readText())!!.groupValues[1] }.getOrNull()
            ?: return 0
        // Counts only the first 30 bits, the chunk count of the 120 MiB files that tests 5 and 11
        // send.
        return (0L until 30L).count { ChunkBitmap.fromEncoded(bitmap, 30).isSet(it) }
    }
}
