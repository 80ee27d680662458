/*
 * Runs real LAN transfers inside one JVM. start sets a temporary user.home, starts Koin with one
 * TlsIdentity, TrustedDeviceStore, CertificatePinningTrustManager and PairingManager, and seeds
 * two stale receive journals. It then binds the app's LAN servers to HOST and starts an HTTPS
 * server on PEER. Each case sends to HOST with sendResumable or TransferClient.sendFiles, answers
 * ConsentManager prompts itself and checks the received folder, ResumeStore and AppState status
 * events. The received folder, trust, history and status cache are shared global state, so @Order
 * sets the sequence; later cases rely on the trust granted at order 2.
 */
package obrenex.lightshare.server

import androidx.compose.runtime.snapshots.Snapshot
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.install
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.engine.sslConnector
import io.ktor.server.netty.Netty
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.response.respond
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.io.File
import java.io.RandomAccessFile
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.connectionFailedTitle
import lightshare.composeapp.generated.resources.consentDeclinedTitle
import lightshare.composeapp.generated.resources.receiverBusyTitle
import lightshare.composeapp.generated.resources.transferCancelledTitle
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.AppState
import obrenex.lightshare.ConnectionState
import obrenex.lightshare.awaitLanServersUp
import obrenex.lightshare.bind
import obrenex.lightshare.client.DeviceInfo
import obrenex.lightshare.client.HttpClientProvider
import obrenex.lightshare.client.TransferClient
import obrenex.lightshare.client.sendResumable
import obrenex.lightshare.clipboard.ReceivedClipboard
import obrenex.lightshare.currentLanServer
import obrenex.lightshare.disconnect
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.locale.resolveStringRes
import obrenex.lightshare.nearby.NearbyManager
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.pickers.FileMetaDataBuilder
import obrenex.lightshare.resume.ResumeAttempt
import obrenex.lightshare.resume.ResumeStore
import obrenex.lightshare.security.CertificatePinningTrustManager
import obrenex.lightshare.security.PairResult
import obrenex.lightshare.security.PairingClient
import obrenex.lightshare.security.PairingManager
import obrenex.lightshare.security.TrustedDeviceStore
import obrenex.lightshare.shutdownLanServers
import obrenex.lightshare.ui.components.ConsentManager
import obrenex.lightshare.utils.DeviceKind
import obrenex.lightshare.utils.OsType
import obrenex.lightshare.utils.TlsIdentity
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestMethodOrder
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * The LAN jobs on loopback: this process is both the receiver (its LAN servers bound to
 * 127.0.0.7) and the sender. A second HTTPS server on 127.0.0.9 stands for another device.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
class LanTransferTest {
    companion object {
        /**
         * The receiver's bind address and also the target of every send, so this process talks to
         * itself.
         */
        private const val HOST = "127.0.0.7"
        private const val PEER = "127.0.0.9"
        private val home = Files.createTempDirectory("lan").toFile()
        /**
         * Received-files folder; cases that move it set it back to this path in finally.
         */
        private val received = File(home, "received")
        private val pings = AtomicInteger()
        private var peer: EmbeddedServer<*, *>? = null

        @JvmStatic
        @BeforeAll
        fun start() {
            // Set first, before Koin or any settings access, so settings, journals and received
            // files all land under the temporary home.
            System.setProperty("user.home", home.path)
            startKoin {
                modules(module {
                    single { TlsIdentity() }
                    single { TrustedDeviceStore() }
                    single { CertificatePinningTrustManager(get()) }
                    single { PairingManager(get(), get()) }
                })
            }
            // Must be set before the journals below, whose uploadDir is this folder.
            SettingsStore.AppPrefs.defaultPathForReceivedFiles = received.path
            // Two partial receives left from earlier runs, one idle for eight days, one for a day.
            partialReceive("old", 8, null)
            partialReceive("recent", 1, null)
            // Starts the LAN servers on HOST; awaitLanServersUp then waits for them, capped at 20
            // seconds.
            bind(HOST, "loopback")
            runBlocking { withTimeout(20_000) { awaitLanServersUp() } }
            val identity = KoinJavaComponent.get<TlsIdentity>(TlsIdentity::class.java)
            peer = embeddedServer(Netty, configure = {
                sslConnector(identity.keyStore, "lightshare-tls", { TlsIdentity.PASSWORD }, { TlsIdentity.PASSWORD }) {
                    host = PEER
                    port = 2291
                }
            }) {
                // Uses the app's JSON settings so DeviceInfo goes out in the form the client
                // decodes.
                install(ContentNegotiation) { json(ApiConfig.JsonConfig.json) }
                routing {
                    get("/getDeviceDetails") { call.respond(DeviceInfo("Peer", OsType.Linux, DeviceKind.Laptop)) }
                    post("/pingDiscovery") { pings.incrementAndGet(); call.respond(HttpStatusCode.OK, "Success") }
                }
            }.start(wait = false)
        }

        /**
         * Leaves a receive on disk the way an interrupted one looks: a journal promising a 10-byte
         * file, a 5-byte part file and progress stopped at 5 bytes, all stamped daysIdle back. For
         * 8 days that is 8 × 86,400,000 = 691,200,000 ms before now.
         */
        private fun partialReceive(id: String, daysIdle: Long, consentId: String?) {
            val at = System.currentTimeMillis() - daysIdle * 86_400_000L
            ResumeStore.saveRecvMeta(ResumeStore.RecvMeta(transferId = id, peer = ResumeStore.PeerRef(consentId), transport = "lan",
                isSecure = false, consentAtMs = at, createdAtMs = at, uploadDir = received.path,
                files = listOf(ResumeStore.RecvFileEntry("$id.bin", 10, null, "$id-part.bin"))))
            // mkdirs first, because nothing has created the received folder yet when start calls
            // this.
            File(received.apply { mkdirs() }, "$id-part.bin").writeBytes(ByteArray(5))
            ResumeStore.saveRecvProgress(id, ResumeStore.RecvProgress(cur = ResumeStore.CurFile("$id-part.bin", 5), updatedAtMs = at))
        }

        @JvmStatic
        @AfterAll
        fun stop() {
            // Ktor's stop takes a grace period and a timeout in milliseconds; Koin is stopped last
            // so a later startKoin in the same JVM can succeed.
            peer?.stop(100, 500)
            disconnect()
            stopKoin()
        }
    }

    /**
     * A fresh folder under home on each call, filled with random content so bytes from an earlier
     * case never match by chance. "inside a folder" makes dir/c.txt 15 bytes, and dir/empty stays
     * an empty folder.
     */
    private fun tree(): File = Files.createTempDirectory(home.toPath(), "out").toFile().apply {
        File(this, "a.txt").writeBytes(Random.nextBytes(3_000_000))
        File(this, "b.bin").writeBytes(Random.nextBytes(100_000))
        File(this, "dir/empty").mkdirs()
        File(this, "dir/c.txt").writeText("inside a folder")
    }

    /**
     * Asks HOST for its device details, so this process describes itself; every send uses the
     * result as its receiver description.
     */
    private fun peerInfo() = runBlocking { TransferClient.fetchDeviceInfo(HttpClientProvider.getClient(), HOST) }

    /**
     * Newest status event still cached; cases reset the cache first when they must tell a new
     * notice from an old one, or check that none came.
     */
    private fun lastNoticeTitle() = AppState.StatusEvents.events.replayCache.lastOrNull()?.tracker?.title

    /**
     * Polls every 20 ms until the value is non-null and fails after 40 seconds; conditions are
     * written as true-or-null to fit.
     */
    private suspend fun <T> await(what: () -> T?): T = withTimeout(40_000) {
        var value = what()
        while (value == null) {
            delay(20)
            value = what()
        }
        value
    }

    @Test
    @Order(0)
    fun `a peer accepted on the nearby prompt sends once without a second prompt, its next send is asked`() = runBlocking {
        // Sender and receiver share one identity, so this is also the sender fingerprint the grant
        // is keyed by.
        val fp = KoinJavaComponent.get<TlsIdentity>(TlsIdentity::class.java).fingerprint
        // A one-time grant, as a yes on the nearby prompt gives: one send allowed without making
        // the sender trusted.
        NearbyManager.grants.grant(fp, byUser = true, trust = false)
        val file = File(home, "granted.bin").apply { writeBytes(Random.nextBytes(200_000)) }
        // withTimeout fails the case if this first send stops at a prompt.
        withTimeout(20_000) { sendResumable(listOf(file), HOST, peerInfo()) }
        assertArrayEquals(file.readBytes(), File(received, "granted.bin").readBytes())
        // The grant is spent: the next transfer asks, and is declined.
        val next = File(home, "after-grant.bin").apply { writeBytes(Random.nextBytes(1_000)) }
        // Launched on IO because the send suspends until its prompt is answered.
        val send = launch(Dispatchers.IO) { sendResumable(listOf(next), HOST, peerInfo()) }
        await { ConsentManager.currentConsent }.deferred.complete(false)
        send.join()
        // Waits for the card to clear so the next case's await cannot pick this one up.
        await { if (ConsentManager.currentConsent == null) true else null }
        assertFalse(File(received, "after-grant.bin").exists())
    }

    @Test
    @Order(1)
    fun `a declined send and an unanswered one both tell the sender it was declined`() = runBlocking {
        val out = tree()
        // Nothing is trusted yet, so this send stops at a prompt.
        val send = launch(Dispatchers.IO) { sendResumable(listOf(File(out, "a.txt")), HOST, peerInfo()) }
        await { ConsentManager.currentConsent }.deferred.complete(false)
        send.join()
        assertEquals(resolveStringRes(Res.string.consentDeclinedTitle), lastNoticeTitle())
        // Cleared so the next check passes only on a fresh declined notice.
        AppState.StatusEvents.events.resetReplayCache()
        // Nobody answers: after ConsentManager.TIMEOUT the receiver declines and the card goes.
        val unanswered = launch(Dispatchers.IO) { sendResumable(listOf(File(out, "b.bin")), HOST, peerInfo()) }
        // Only makes sure the prompt appeared; nothing ever answers it.
        await { ConsentManager.currentConsent }
        unanswered.join()
        assertEquals(resolveStringRes(Res.string.consentDeclinedTitle), lastNoticeTitle())
        await { if (ConsentManager.currentConsent == null) true else null }
        assertFalse(File(received, "a.txt").exists() || File(received, "b.bin").exists())
    }

    @Test
    @Order(1)
    fun `a new send answered Busy is told the receiver is busy, a retry of a send under way waits without a word`() = runBlocking {
        val out = tree()
        // Holds the receiver at its consent prompt for the whole case.
        val waiting = launch(Dispatchers.IO) { sendResumable(listOf(File(out, "a.txt")), HOST, peerInfo()) }
        val consent = await { ConsentManager.currentConsent }
        AppState.StatusEvents.events.resetReplayCache()
        val (meta, uidToFile) = FileMetaDataBuilder.collectFiles(listOf(File(out, "b.bin")))
        // Send record for a second transfer, "busy-1", which the receiver must refuse while the
        // first waits.
        val record = ResumeStore.createSendRecord("busy-1", meta, uidToFile, ResumeStore.PeerRef(), "lan")
        for (n in 1..2) {
            // The fifth argument, n > 1, is false for the first attempt and true for the retry;
            // only the first produces a notice.
            val attempt = ResumeAttempt(record, n, meta.copy(transferId = "busy-1", resumeAttempt = n), uidToFile, n > 1, listOf(File(out, "b.bin")), false)
            TransferClient.sendFiles(listOf(File(out, "b.bin")), HOST, peerInfo(), attempt)
            assertEquals(ResumeAttempt.AttemptOutcome.Retryable, attempt.outcome)
            // Not taken: it does not renew the two minutes the send waits for its receiver.
            assertFalse(attempt.isStarted)
            assertEquals(if (n == 1) resolveStringRes(Res.string.receiverBusyTitle) else null, lastNoticeTitle())
            AppState.StatusEvents.events.resetReplayCache()
        }
        // Declining the held send frees the receiver for later cases.
        consent.deferred.complete(false)
        waiting.join()
    }

    @Test
    @Order(2)
    fun `two files and a folder arrive byte for byte after consent, and a trusted sender needs none next time`() = runBlocking {
        val out = tree()
        val files = listOf(File(out, "a.txt"), File(out, "b.bin"), File(out, "dir"))
        val send = launch(Dispatchers.IO) { sendResumable(files, HOST, peerInfo()) }
        val consent = await { ConsentManager.currentConsent }
        // Folders are listed with a trailing slash and size 0; sorted by path because the listing
        // order is not what is checked.
        assertEquals(
            listOf("a.txt" to 3_000_000L, "b.bin" to 100_000L, "dir/" to 0L, "dir/c.txt" to 15L, "dir/empty/" to 0L),
            consent.files.metaData.map { it.relativePath to it.fileSize }.sortedBy { it.first },
        )
        // Marking the prompt trusted before accepting makes this sender trusted; the stop case at
        // order 6 and the later sends rely on it.
        consent.isTrusted = true
        consent.deferred.complete(true)
        send.join()
        for (name in listOf("a.txt", "b.bin", "dir/c.txt")) assertArrayEquals(File(out, name).readBytes(), File(received, name).readBytes())
        assertTrue(File(received, "dir/empty").isDirectory)
        val history = ReceivedHistoryStore.records.value.filter { it.transport == "lan" }.map { it.fileName }
        // History keeps plain file names, so dir/c.txt shows up as c.txt.
        assertTrue(history.containsAll(listOf("a.txt", "b.bin", "c.txt")))

        // The trusted sender's next send lands without a prompt, over the first copy.
        File(out, "b.bin").writeBytes(Random.nextBytes(50_000))
        // Same name as the first copy; the check below shows received b.bin now holds the new
        // 50,000 bytes.
        withTimeout(20_000) { sendResumable(listOf(File(out, "b.bin")), HOST, peerInfo()) }
        assertNull(ConsentManager.currentConsent)
        assertArrayEquals(File(out, "b.bin").readBytes(), File(received, "b.bin").readBytes())
    }

    @Test
    @Order(3)
    fun `a send that broke off resumes from what the receiver already has`() = runBlocking {
        // 2,000,000 random bytes; the receiver's journal below claims the first half of them.
        val source = File(home, "big.bin").apply { writeBytes(Random.nextBytes(2_000_000)) }
        val transferId = "resume-1"
        val (meta, uidToFile) = FileMetaDataBuilder.collectFiles(listOf(source))
        val now = System.currentTimeMillis()
        // What the receiver kept of the first attempt: a journal and the first million bytes (zeros,
        // so that a full resend would show).
        ResumeStore.saveRecvMeta(ResumeStore.RecvMeta(transferId = transferId, peer = ResumeStore.PeerRef(), transport = "lan",
            isSecure = false, consentAtMs = now, createdAtMs = now, uploadDir = received.path,
            files = listOf(ResumeStore.RecvFileEntry("big.bin", 2_000_000, null, "big-part.bin"))))
        File(received, "big-part.bin").writeBytes(ByteArray(1_000_000))
        ResumeStore.saveRecvProgress(transferId, ResumeStore.RecvProgress(cur = ResumeStore.CurFile("big-part.bin", 1_000_000), updatedAtMs = now))

        // Same transferId as the journal, with attempt number 2, so the receiver takes this as a
        // resume of that transfer.
        val second = meta.copy(transferId = transferId, resumeAttempt = 2)
        val record = ResumeStore.createSendRecord(transferId, second, uidToFile, ResumeStore.PeerRef(), "lan")
        val attempt = ResumeAttempt(record, 2, second, uidToFile, true, listOf(source), false)
        // The receive waits Reconnecting, as a broken-off one does; taken up again it never shows Idle, which tells it failed.
        val status = AppState.currentTransfer().value.transferStatus.apply { value = ConnectionState.Reconnecting }
        val seen = CopyOnWriteArrayList<ConnectionState>()
        // Records each write to this status object; distinct() below collapses repeats.
        val watch = Snapshot.registerGlobalWriteObserver { if (it === status) seen += status.value }
        // finally disposes the observer even if the send throws.
        try { TransferClient.sendFiles(listOf(source), HOST, peerInfo(), attempt) } finally { watch.dispose() }
        assertEquals(listOf(ConnectionState.WaitingForConsent, ConnectionState.Transferring, ConnectionState.Idle), seen.distinct())
        assertEquals(ResumeAttempt.AttemptOutcome.Success, attempt.outcome)
        // Zeros followed by the source's second half: only bytes from offset 1,000,000 on were
        // sent, into the same part file.
        assertArrayEquals(ByteArray(1_000_000) + source.readBytes().copyOfRange(1_000_000, 2_000_000), File(received, "big-part.bin").readBytes())
    }

    @Test
    @Order(4)
    fun `the Secure Line carries a send, and refuses a receiver whose fingerprint does not match`() = runBlocking {
        // finally turns the setting off again so later sends run without it.
        SettingsStore.AppPrefs.isSecureLineEnabled = true
        try {
            val out = tree()
            withTimeout(20_000) { sendResumable(listOf(File(out, "b.bin")), HOST, peerInfo()) }
            assertArrayEquals(File(out, "b.bin").readBytes(), File(received, "b.bin").readBytes())

            // Replaces the certFp entry the receiver reported with a wrong value.
            val wrong = peerInfo().let { it.copy(otherMetaData = it.otherMetaData + ("certFp" to "not-this-one")) }
            TransferClient.sendFiles(listOf(File(out, "a.txt")), HOST, wrong, null)
            assertEquals(resolveStringRes(Res.string.connectionFailedTitle), lastNoticeTitle())
            // received/a.txt is the copy kept from the order-2 case; it still differs from this
            // tree's a.txt, so the refused send wrote nothing over it.
            assertFalse(File(out, "a.txt").readBytes().contentEquals(File(received, "a.txt").readBytes()))
        } finally {
            SettingsStore.AppPrefs.isSecureLineEnabled = false
        }
    }

    @Test
    @Order(5)
    fun `the next send lands in a newly chosen received folder, and clipboard text there waits in the received clipboard`() = runBlocking {
        val moved = File(home, "moved")
        // Changed between sends while the servers keep running.
        SettingsStore.AppPrefs.defaultPathForReceivedFiles = moved.path
        try {
            // A file of this name holding a link arrives as clipboard text, not as an ordinary
            // received file.
            val text = File(tree(), "Light Share clipboard.txt").apply { writeText("https://example.org/page") }
            withTimeout(20_000) { sendResumable(listOf(text), HOST, peerInfo()) }
            // single() also requires that no other clipboard item was received earlier.
            val item = ReceivedClipboard.receivedItems.value.single()
            assertEquals(File(moved, "Light Share clipboard.txt"), item.file)
            assertTrue(item.isLink && item.file.isFile)
            assertFalse(AppState.showFileReceivedDialog.value)
        } finally {
            SettingsStore.AppPrefs.defaultPathForReceivedFiles = received.path
        }
    }

    @Test
    @Order(6)
    fun `a Stop on the sender ends the receive within seconds as stopped, and the sender's retry is not taken up`() = runBlocking {
        // Sparse, so that only what arrives before the Stop takes room.
        val source = File(home, "stopped.bin").apply { RandomAccessFile(this, "rw").use { it.setLength(1L shl 30) } }
        val (meta, uidToFile) = FileMetaDataBuilder.collectFiles(listOf(source))
        val first = meta.copy(transferId = "stop-1", resumeAttempt = 1)
        val record = ResumeStore.createSendRecord("stop-1", first, uidToFile, ResumeStore.PeerRef(), "lan")
        val attempt = ResumeAttempt(record, 1, first, uidToFile, false, listOf(source), false)
        // The sender is trusted since the second case: no prompt.
        val send = launch(Dispatchers.IO) { TransferClient.sendFiles(listOf(source), HOST, peerInfo(), attempt) }
        val receive = AppState.currentTransfer().value
        // Waits until the receive has counted some bytes, so the Stop lands mid-transfer.
        await { if (receive.totalCompletedFileSizeInBytes.value > 0) true else null }
        // The cancel callback of the current transfer state acts as the sender's Stop.
        AppState.transferState.value.cancelCallback.value!!.invoke()
        send.join()
        assertEquals(ResumeAttempt.AttemptOutcome.Cancelled, attempt.outcome)
        // Not left Reconnecting for two minutes: the receiver stops too, and says so.
        withTimeout(10_000) { while (receive.transferStatus.value != ConnectionState.Idle) delay(20) }
        assertEquals(resolveStringRes(Res.string.transferCancelledTitle), lastNoticeTitle())
        val partial = File(received, "stopped.bin").length()
        // Some bytes, but not all, arrived before the Stop.
        assertTrue(partial in 1 until source.length())

        val second = meta.copy(transferId = "stop-1", resumeAttempt = 2)
        // A retry of the same transferId, flagged as a resume.
        val retry = ResumeAttempt(record, 2, second, uidToFile, true, listOf(source), false)
        TransferClient.sendFiles(listOf(source), HOST, peerInfo(), retry)
        assertEquals(ResumeAttempt.AttemptOutcome.Declined, retry.outcome)
        // Declined without touching the partial file.
        assertEquals(partial, File(received, "stopped.bin").length())
        // Removed so the partial file does not stay in the received folder for later cases.
        assertTrue(File(received, "stopped.bin").delete())
    }

    @Test
    @Order(7)
    fun `a receive that fails here ends at once, and the sender is told`() = runBlocking {
        // A file where the received folder should be: nothing can be stored.
        SettingsStore.AppPrefs.defaultPathForReceivedFiles = File(home, "blocked").apply { writeText("not a folder") }.path
        // Cleared so only a notice from this send can match.
        AppState.StatusEvents.events.resetReplayCache()
        try {
            withTimeout(20_000) { TransferClient.sendFiles(listOf(File(tree(), "b.bin")), HOST, peerInfo(), null) }
            assertEquals(resolveStringRes(Res.string.connectionFailedTitle), lastNoticeTitle())
        } finally {
            SettingsStore.AppPrefs.defaultPathForReceivedFiles = received.path
        }
    }

    @Test
    @Order(8)
    fun `LAN servers that could not start because their port was taken start on the next bind`() = runBlocking {
        // Stops the LAN servers so their port can be taken below.
        shutdownLanServers()
        // Retries until the port is free after the shutdown; use closes the socket when the block
        // ends.
        await { runCatching { ServerSocket(1975, 50, InetAddress.getByName(HOST)) }.getOrNull() }.use {
            // With the port held, this bind leaves no LAN server running.
            bind(HOST, "loopback")
            await { if (currentLanServer() == null) true else null }
        }
        // The port is free again, and the same bind call now brings the servers up.
        bind(HOST, "loopback")
        assertTrue(withTimeout(20_000) { awaitLanServersUp() })
    }

    @Test
    fun `partial receives go with their files - idle for over a week when the LAN servers start, and a sender's older one when it sends anew`() = runBlocking {
        // Removed when the servers started, part file included, for being idle eight days.
        assertNull(ResumeStore.loadRecvMeta("old"))
        assertFalse(File(received, "old-part.bin").exists())
        assertNotNull(ResumeStore.loadRecvMeta("recent"))
        assertTrue(File(received, "recent-part.bin").exists())
        // A fresh journal whose consent id is ensureOurUid(), the sender the send below comes
        // from.
        partialReceive("earlier", 0, SettingsStore.ensureOurUid())
        withTimeout(20_000) { sendResumable(listOf(File(tree(), "b.bin")), HOST, peerInfo()) }
        // The new send from that sender removed its older journal, while "recent", which has no
        // consent id, stayed.
        assertNull(ResumeStore.loadRecvMeta("earlier"))
        assertFalse(File(received, "earlier-part.bin").exists())
        assertNotNull(ResumeStore.loadRecvMeta("recent"))
    }

    @Test
    fun `pairing with the shown code makes the peer trusted, a wrong code is refused`() = runBlocking {
        // All three come from Koin: the same instances the LAN servers use.
        val manager = KoinJavaComponent.get<PairingManager>(PairingManager::class.java)
        val store = KoinJavaComponent.get<TrustedDeviceStore>(TrustedDeviceStore::class.java)
        val fp = KoinJavaComponent.get<TlsIdentity>(TlsIdentity::class.java).fingerprint
        val code = manager.startSession()
        // With no fingerprint and a wrong code the pairing is refused and nothing is recorded.
        assertInstanceOf(PairResult.Failure::class.java, PairingClient.pair(HOST, null, "wrong".toByteArray(), "pin"))
        assertFalse(store.isPaired(fp))
        // Pairs against this process's own fingerprint, since both ends share one identity.
        assertInstanceOf(PairResult.Success::class.java, PairingClient.pair(HOST, fp, code.toByteArray(), "pin"))
        assertTrue(store.isPaired(fp))
    }

    @Test
    fun `a discovery ping makes the receiver look the pinger up and list it`() = runBlocking {
        TransferClient.pingDiscovery(HttpClientProvider.getClient(), HOST, PEER)
        val listed = await { AppState.StatusEvents.AnalyticsTracker.resolvedDevices().firstOrNull { it.device.hostAddress == PEER } }
        assertEquals("Peer", listed.deviceInfo.deviceName)
    }

    @Test
    fun `discovery pings go at most once per host in ten seconds, and never to this device`() = runBlocking {
        // SupervisorJob keeps one failed ping from cancelling the others in the scope.
        val scope = CoroutineScope(SupervisorJob())
        val before = pings.get()
        PingThrottle.ping(scope, PEER, HOST)
        PingThrottle.ping(scope, PEER, HOST)
        // Target and own address are the same here, so no ping goes out.
        PingThrottle.ping(scope, PEER, PEER)
        await { if (pings.get() > before) true else null }
        // Gives any extra ping time to arrive before counting.
        delay(1_000)
        assertEquals(before + 1, pings.get())
        // reset clears the throttle, so the next ping to PEER goes out at once.
        PingThrottle.reset()
        PingThrottle.ping(scope, PEER, HOST)
        await { if (pings.get() > before + 1) true else null }
        assertEquals(before + 2, pings.get())
    }
}
