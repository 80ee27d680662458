package obrenex.lightshare.clipsync

import java.util.Base64
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import obrenex.lightshare.api.apiModule
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.HubConnection
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.SignInKeyManager
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The second device of ClipSyncHubTest, in a JVM of its own. Args: the stand-in's URL, a login token of the account,
 * the partner's fingerprint and SPKI (base64), a STUN address on loopback. Prints "ID <fingerprint> <spki>" at once,
 * "READY" once its hub is up on a paid plan, then "GOT <kind> <sha256>" for each clip clip sync puts on its clipboard.
 */
fun main(args: Array<String>): Unit = runBlocking {
    System.setProperty("java.util.prefs.PreferencesFactory", "obrenex.lightshare.internetdemo.PeerPreferencesFactory")
    System.setProperty("lightshare.api.url", args[0] + "/")
    System.setProperty("lightshare.worker.url", args[0])
    System.setProperty("lightshare.stun", args[4])
    // Ends with the test's JVM, whose end closes this stdin.
    thread(isDaemon = true) { while (System.`in`.read() >= 0) Unit; exitProcess(0) }
    val b = Side("B", 0)
    println("ID ${b.tls.fingerprint} ${Base64.getEncoder().encodeToString(b.tls.certificate.publicKey.encoded)}")
    startKoin { modules(apiModule, module { single { b.tls }; single { SignInKeyManager() } }) }
    b.holder.record = PairRecord(fingerprint = args[2], spkiBase64 = args[3], deviceName = "A", pairedAt = 1L)
    SettingsStore.loginToken = args[1]
    AuthSessionManager.launchInitialSync()
    b.session.start(listen = false, advertise = false)
    ClipSyncHub.start(b.session)
    withTimeout(60_000) { while (!HubConnection.isConnected() || AuthSessionManager.getState().tier != "pro") delay(100) }
    println("READY")
    while (true) {
        when (val clip = withContext(Dispatchers.IO) { b.watcher.written.take() }) {
            is ClipContent.TextContent -> println("GOT text ${ClipUtils.sha256Hex(clip.text.toByteArray())}")
            is ClipContent.ImageContent -> println("GOT ${clip.mime} ${ClipUtils.sha256Hex(clip.bytes)}")
        }
    }
}
