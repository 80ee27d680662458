/*
 * Drives UpdateChecker end to end against a backend process that starts once for the class on a
 * free port. That process reads releases from a temporary folder, where offer writes linux.json.
 * Each test writes an offer, builds a fresh checker whose toasts are collected, triggers a check
 * or a download, and waits on stateFlow for a given state. Downloads go through
 * NucleusUpdateBackend wrapped in installer, which records progress and the file handed to
 * installation. System properties make the app see itself as packaged at 4.5.15.
 */
package obrenex.lightshare.update

import java.io.File
import java.net.ServerSocket
import java.net.URI
import java.nio.file.Files
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import obrenex.lightshare.ApiConfig
import obrenex.lightshare.AppState
import obrenex.lightshare.api.DesktopConfigApi
import obrenex.lightshare.internet.BackendStandIn
import obrenex.lightshare.update.UpdateChecker.UpdateState
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The update jobs through UpdateChecker, against the backend stand-in serving the release and the file. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class UpdateCheckerTest {
    /**
     * Binding to port 0 finds a free port, which is released at once so the backend can bind it.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val url = "http://127.0.0.1:$port"
    private val releases = Files.createTempDirectory("ls-releases").toFile()
    private lateinit var backend: Process
    /**
     * Every offer advertises a file of 3,000,000 bytes.
     */
    private val size = 3_000_000
    // The stand-in's /__down answers zeros.
    private val sha512 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-512").digest(ByteArray(size)))
    /**
     * All checker work and toast collectors run here until stop cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Retrofit requires a base URL ending in "/", hence the appended slash.
     */
    private val api = Retrofit.Builder().baseUrl("$url/").addConverterFactory(GsonConverterFactory.create(ApiConfig.gson))
        .build().create(DesktopConfigApi::class.java)
    /**
     * These lists are written from coroutines on Dispatchers.Default and read on the test thread,
     * so they use thread-safe lists and a volatile field.
     */
    private val toasts = CopyOnWriteArrayList<String>()
    private val progress = CopyOnWriteArrayList<Double>()
    @Volatile private var installed: File? = null

    // The app's updater, recording the progress it reports and what it hands to the installer.
    private val nucleus = NucleusUpdateBackend()
    /**
     * Every UpdateBackend member not overridden here is delegated to nucleus.
     */
    private val installer = object : UpdateBackend by nucleus {
        override suspend fun downloadUpdate(
            fileName: String, fileUrl: String, fileSize: Long, sha512: String, version: String, onProgress: (percent: Double) -> Unit,
        ) = nucleus.downloadUpdate(fileName, fileUrl, fileSize, sha512, version) { progress += it; onProgress(it) }

        // Records the file before the real install is attempted.
        override fun installAndRestart(file: File) { installed = file; nucleus.installAndRestart(file) }
    }

    @BeforeAll
    fun start() {
        // A temporary home keeps the saved release and settings out of the real home.
        System.setProperty("user.home", Files.createTempDirectory("ls-home").toString())
        // As the installed app: packaged launcher, version 4.5.15.
        System.setProperty("jpackage.app-path", "/opt/lightshare/bin/LightShare")
        System.setProperty("jpackage.app-version", "4.5.15")
        // The backend runs from its own classpath with releases read from the temp folder. Its
        // output is discarded.
        backend = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", BackendStandIn.classpath,
            "stubs.backend.MainKt", "--port", "$port", "--stun-port", "0", "--releases", releases.path)
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        // Polls /heart/ every 200 ms for up to 60 s. It fails early if the process dies or the
        // deadline passes.
        val deadline = System.currentTimeMillis() + 60_000
        while (runCatching { URI("$url/heart/").toURL().readText() }.getOrNull() != "ok") {
            check(System.currentTimeMillis() < deadline && backend.isAlive) { "the backend stand-in did not start" }
            Thread.sleep(200)
        }
    }

    @AfterAll
    fun stop() {
        // Cancelling the scope also ends every checker's toast collector before the backend goes
        // away.
        scope.cancel()
        backend.destroy()
        backend.waitFor()
        System.clearProperty("jpackage.app-path")
        System.clearProperty("jpackage.app-version")
    }

    /**
     * Writes the release the backend serves next. The min version and enforcing flag apply to both
     * the app gate and the internet gate. The download URL asks /__down for exactly size bytes,
     * and trimMargin strips the "|" margins from the JSON.
     */
    private fun offer(version: String, min: String = "4.0.0", enforcing: Boolean = false, sha: String = sha512) =
        File(releases, "linux.json").writeText(
            """{"platform":"linux","versionName":"$version","minVersion":"$min","isEnforcing":$enforcing,"updateMechanism":"DIRECT",
            |"downloadUrl":"$url/__down?bytes=$size","fileName":"LightShare-$version.AppImage","sha512":"$sha","sizeBytes":$size,
            |"internetMinVersion":"$min","isInternetEnforcing":$enforcing}""".trimMargin())

    /**
     * Clears the recorders left by earlier tests. The collector starts UNDISPATCHED, so it is
     * already collecting when checker returns, before any action can emit a toast.
     */
    private fun checker() = UpdateChecker(scope, api, installer).also { c ->
        toasts.clear(); progress.clear(); installed = null
        scope.launch(start = CoroutineStart.UNDISPATCHED) { c.toastFlow.collect { toasts += it.message } }
    }

    /**
     * Blocks for up to 30 s until stateFlow emits a state of type T and returns it; a timeout
     * fails the test.
     */
    private inline fun <reified T : UpdateState> UpdateChecker.await(): T =
        runBlocking { withTimeout(30_000) { stateFlow.filterIsInstance<T>().first() } }

    /**
     * Polls every 20 ms and throws if check is still false after 5 s.
     */
    private fun eventually(check: () -> Boolean) = runBlocking { withTimeout(5_000) { while (!check()) delay(20) } }

    @Test
    fun `a newer release is offered when the app starts`() {
        offer("4.6.0")
        val c = checker()
        c.checkOnStart()
        // 4.6.0 is newer than the packaged 4.5.15, so the start check ends in Available.
        assertEquals("4.6.0", c.await<UpdateState.Available>().release.versionName)
    }

    @Test
    fun `update now downloads with progress, checks the sha512 and hands the file to the installer`() {
        offer("4.6.0")
        val c = checker().apply { checkOnStart(); await<UpdateState.Available>() }
        c.installUpdate()
        val ready = c.await<UpdateState.ReadyToInstall>()
        assertEquals("LightShare-4.6.0.AppImage", ready.file.name)
        assertEquals(sha512, Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-512").digest(ready.file.readBytes())))
        // Progress must include at least one value strictly between 0 and 100 and end at exactly
        // 100.0.
        assertTrue(progress.any { it > 0 && it < 100 } && progress.last() == 100.0, "progress $progress")
        // The hand-off to installation happens after ReadyToInstall, so it is polled for.
        eventually { installed == ready.file }
    }

    @Test
    fun `a download whose sha512 does not match is refused`() {
        // 64 zero bytes have the length of a SHA-512 digest but cannot match the digest of the
        // served zeros.
        offer("4.6.0", sha = Base64.getEncoder().encodeToString(ByteArray(64)))
        val c = checker().apply { checkOnStart(); await<UpdateState.Available>() }
        c.startDownload()
        assertEquals("Download failed - please try again", c.await<UpdateState.Error>().message)
        eventually { "Update download failed" in toasts }
        // A refused download never reaches installAndRestart.
        assertNull(installed)
    }

    @Test
    fun `the same version offered is up to date`() {
        // Matches jpackage.app-version, so a manual check reports the app as up to date.
        offer("4.5.15")
        val c = checker()
        c.checkManually()
        c.await<UpdateState.UpToDate>()
        eventually { "You're on the latest version (4.5.15)" in toasts }
    }

    @Test
    fun `a minimum version above the app's requires the update and blocks internet mode`() {
        // The 5.0.0 floor is above 4.5.15 and enforced, so both the app gate and the internet gate
        // are set.
        offer("5.1.0", min = "5.0.0", enforcing = true)
        checker().apply { checkOnStart(); await<UpdateState.Available>() }
        assertTrue(AppState.StatusEvents.AnalyticsTracker.isUpdateRequired())
        assertTrue(AppState.Session.updateStatus.internetUpdateRequired.value)
        // The next start applies the kept release before any check.
        VersionGate.applyReleaseGates(null, AppVersion.currentVersion)
        checker().loadSavedRelease()
        assertTrue(AppState.StatusEvents.AnalyticsTracker.isUpdateRequired())
    }
}
