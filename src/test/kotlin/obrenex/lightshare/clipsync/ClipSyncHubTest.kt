package obrenex.lightshare.clipsync

import java.io.File
import java.net.ServerSocket
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.api.apiModule
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.BackendStandIn
import obrenex.lightshare.internet.HubConnection
import obrenex.lightshare.internet.InternetStore
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.SignInKeyManager
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.TestMethodOrder
import org.junit.jupiter.api.Timeout
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Internet clip sync between two devices of one account, relayed by the hub of the backend stand-in. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
@Timeout(value = 180, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class ClipSyncHubTest {
    /**
     * Holds the account and saved state that both devices sign in against.
     */
    private val standIn = BackendStandIn()
    // STUN goes to a closed loopback port: clip sync's candidate gathering stays on this machine.
    private val stun = "127.0.0.1:" + ServerSocket(0).use { it.localPort }
    /**
     * Set in setUp before any test runs.
     */
    private lateinit var a: Side
    /**
     * Null until the second test starts B, so tearDown only kills it if it exists.
     */
    private var b: Process? = null
    /**
     * Filled by the reader thread started in the second test and drained by awaitB.
     */
    private val bLines = LinkedBlockingQueue<String>()

    /**
     * Setup returns only once auth is enabled and the hub is connected, so the tests start with a
     * live hub.
     */
    @BeforeAll
    fun setUp() = runBlocking {
        System.setProperty("java.util.prefs.PreferencesFactory", "obrenex.lightshare.internetdemo.PeerPreferencesFactory")
        System.setProperty("lightshare.stun", stun)
        // Port 0 picks a free port; the socket is closed right away so Side can bind that port.
        a = Side("A", ServerSocket(0).use { it.localPort })
        standIn.start()
        System.setProperty("lightshare.api.url", standIn.url + "/")
        System.setProperty("lightshare.worker.url", standIn.url)
        startKoin { modules(apiModule, module { single { a.tls }; single { SignInKeyManager() } }) }
        SettingsStore.loginToken = loginToken()
        AuthSessionManager.launchInitialSync()
        a.session.start(listen = false, advertise = false)
        ClipSyncHub.start(a.session)
        withTimeout(30_000) { while (!AuthSessionManager.isEnabled() || !HubConnection.isConnected()) delay(100) }
    }

    /**
     * B is killed first. The shutdown wait is capped at 20 s by withTimeoutOrNull, so a stuck
     * shutdown cannot fail teardown. stopKoin lets later tests start Koin again.
     */
    @AfterAll
    fun tearDown() {
        b?.let { it.destroyForcibly(); it.waitFor(10, TimeUnit.SECONDS) }
        a.session.stop()
        runBlocking { withTimeoutOrNull(20_000) { AuthSessionManager.shutdownAndWait() } }
        standIn.stop()
        stopKoin()
    }

    private fun loginToken(): String {
        val body = standIn.post("/api/v1/sessions/login_user",
            """{"email":"alice@example.com","firebaseAuthToken":"${standIn.signInToken("alice@example.com")}"}""").body()
        // Pulls the token out of the JSON body; a body like {"loginToken":"abc"} gives abc, and a
        // missing token fails through !!.
        return Regex("\"loginToken\":\"([^\"]+)\"").find(body)!!.groupValues[1]
    }

    /** The first line of B's output starting with [prefix], waiting at most [seconds]. */
    private fun awaitB(prefix: String, seconds: Long = 30): String {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Waits only for the time left, but at least 1 ms; a null from poll means the deadline
            // passed. Lines without the prefix are dropped.
            val line = bLines.poll(maxOf(1, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                ?: error("B printed no \"$prefix\" in $seconds s")
            if (line.startsWith(prefix)) return line
        }
    }

    @Test
    @Order(1)
    fun `a free account is refused internet clip sync with the paywall notice`() = runBlocking {
        // Runs while the account is still on the free tier, because the second test switches it to
        // pro.
        val outcome = ClipSyncHub.handshake("some-own-device", CompletableDeferred(), CompletableDeferred())
        assertEquals("free", AuthSessionManager.getState().tier)
        assertEquals(PairOutcome.Failed(ClipSyncKey.Unreachable), outcome)
        assertEquals(Notice.InternetUnavailable, a.state.value.internetNotice)
    }

    @Test
    @Order(2)
    fun `on a paid plan a text and an image reach B through the hub and a large text through the upload path`() = runBlocking {
        // The test makes the account paid in the stand-in's saved state; the app has no such switch.
        standIn.stop()
        val state = File(standIn.data, "state.json")
        state.writeText(state.readText().replace("\"tier\":\"free\"", "\"tier\":\"pro\""))
        standIn.start()
        HubConnection.onNetworkChanged()
        val spki = Base64.getEncoder().encodeToString(a.tls.certificate.publicKey.encoded)
        // The arguments follow ClipSyncHubPeer's order: URL, login token, A's fingerprint, A's
        // SPKI and the STUN address.
        b = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
            "obrenex.lightshare.clipsync.ClipSyncHubPeerKt", standIn.url, loginToken(), a.tls.fingerprint, spki, stun)
            .redirectErrorStream(true).start()
        thread(isDaemon = true) { b!!.inputStream.bufferedReader().forEachLine { bLines.add(it) } }
        // "ID <fingerprint> <spki>" splits so that id[1] is B's fingerprint and id[2] is B's SPKI.
        val id = awaitB("ID ", 60).split(" ")
        a.holder.record = PairRecord(fingerprint = id[1], spkiBase64 = id[2], deviceName = "B", pairedAt = 1L)
        // Resuming puts the clipboard watcher on for the partner set just above.
        a.session.setPaused(false)
        awaitB("READY", 90)
        withTimeout(30_000) { while (!HubConnection.isConnected()) delay(100) }
        // What the app does once a purchase went through: the entitlement is fetched again.
        AuthSessionManager.reloadState()
        InternetStore.refreshDevices()
        ClipSyncHub.flush()
        // Waits until A reports Synced over the CLOUD transport, so the clips below go through the
        // hub.
        withTimeout(60_000) { a.state.first { it.status == SyncStatus.Synced && it.transport == ClipSyncItem.CLOUD } }
        assertTrue(ClipSyncHub.isRelaying(id[1]))

        val text = "hello over the hub"
        // Calls the watcher's callback as a copy would, and B must print the SHA-256 of the same
        // bytes.
        a.watcher.copied!!(ClipContent.TextContent(text))
        assertEquals("GOT text " + ClipUtils.sha256Hex(text.toByteArray()), awaitB("GOT "))
        val png = noisyPng(40, 40)
        a.watcher.copied!!(ClipContent.ImageContent("image/png", png))
        assertEquals("GOT image/png " + ClipUtils.sha256Hex(png), awaitB("GOT "))
        // Over 64 KiB, too large for a hub signal: it goes through the upload path.
        val large = "0123456789abcdef".repeat(8 * 1024)
        // 16 characters repeated 8192 times give 131,072 characters, which is 128 KiB.
        a.watcher.copied!!(ClipContent.TextContent(large))
        // Given a longer wait than the other clips, since it goes through the upload path.
        assertEquals("GOT text " + ClipUtils.sha256Hex(large.toByteArray()), awaitB("GOT ", 60))
    }
}
