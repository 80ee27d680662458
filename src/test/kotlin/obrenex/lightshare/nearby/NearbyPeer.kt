package obrenex.lightshare.nearby

import com.dokar.sonner.ToasterState
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import obrenex.lightshare.AppState
import obrenex.lightshare.appModule
import obrenex.lightshare.bind
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.utils.LogStore
import org.koin.core.context.startKoin

/**
 * One device of the nearby tests in a process of its own (own home, run in a network namespace with the radio
 * and nmcli stand-ins): nearby advertises and scans, then it follows commands from stdin. Argument: home.
 */
fun main(args: Array<String>) {
    val home = args[0]
    System.setProperty("user.home", home)
    System.setProperty("java.util.prefs.PreferencesFactory", "obrenex.lightshare.internetdemo.PeerPreferencesFactory")
    startKoin { modules(appModule) }
    LogStore.start()
    SettingsStore.AppPrefs.defaultPathForReceivedFiles = File(home, "received").path
    runBlocking {
        NearbyManager.start()
        launch { AppState.StatusEvents.notices.collect { say("notice ${it.tracker?.title}") } }
        say("ready ${NearbyManager.buildInfo().fingerprint}")
        val input = System.`in`.bufferedReader()
        while (true) {
            val words = (withContext(Dispatchers.IO) { input.readLine() } ?: break).split(' ', limit = 2)
            when (words[0]) {
                // Accepted at once, on the nearby prompt and on the receive's.
                "trust" -> SettingsStore.addAllowedConsentId(words[1]).also { say("trusted") }
                // A tap on the nearby peer with the file staged; done once the connection is idle again.
                "send", "sendstop" -> {
                    AppState.stagedFiles().apply { clear(); add(File(words[1])) }
                    NearbyManager.route(NearbyManager.peers.first { it.isNotEmpty() }.single(), ToasterState(CoroutineScope(Dispatchers.Default)))
                    // sendstop: Stop on the send once a megabyte has gone.
                    val state = AppState.transferState.value
                    while (words[0] == "sendstop" && state.totalCompletedFileSizeInBytes.value < 1_000_000) delay(50)
                    if (words[0] == "sendstop") state.cancelCallback.value!!.invoke()
                    NearbyManager.connectionState.first { it == ConnectionResult.Idle }
                    say("sent")
                }
                // Where the LAN servers and the access code are bound, after a pick of the address given.
                "host" -> words.getOrNull(1)?.let { bind(it, it) }.also { say("host ${AppState.hostState.value}") }
                // A call of nmcli (the stand-in) on this device's card.
                "nmcli" -> say("nmcli ${CommandRunner.run(listOf("nmcli") + words[1].split(' ')).exitCode}")
            }
        }
    }
}

private fun say(line: String) = synchronized(System.out) { println(line); System.out.flush() }

/** A [main] device started in the network namespace [netns], its Wi-Fi card `wlan0` there. */
class NearbyPeer(root: File, private val netns: String, name: String, canHost: Boolean) {
    val home = File(root, name)
    val calls = File(root, "nmcli-$name/calls.log")
    private val lines = LinkedBlockingQueue<String>()
    private val process: Process = ProcessBuilder(listOf(
        "ip", "netns", "exec", netns, File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
        "-Dlightshare.ble=radio", "-Dlightshare.ble.radio=${File(root, "radio")}", "obrenex.lightshare.nearby.NearbyPeerKt", home.path,
    )).redirectError(File(root, "$name.err")).apply {
        environment()["PATH"] = File("stubs/wifi/bin").absolutePath + File.pathSeparator + System.getenv("PATH")
        environment()["NMCLI_STANDIN_DIR"] = calls.parent
        environment()["NMCLI_STANDIN_AIR"] = File(root, "air").path
        environment()["NMCLI_STANDIN_AP"] = if (canHost) "yes" else "no"
        environment()["NMCLI_STANDIN_HOST"] = if (canHost) "2" else "3"
    }.start()
    val fingerprint: String

    init {
        Thread { process.inputStream.bufferedReader().forEachLine { lines.put(it) } }.apply { isDaemon = true }.start()
        fingerprint = await("ready .*").substringAfter(' ')
    }

    fun send(command: String, reply: String): String {
        process.outputStream.write("$command\n".toByteArray())
        process.outputStream.flush()
        return await(reply)
    }

    fun await(pattern: String, seconds: Long = 120): String {
        val line = lines.poll(seconds, TimeUnit.SECONDS) ?: error("$netns printed no \"$pattern\"")
        return if (Regex(pattern).matches(line)) line else await(pattern, seconds)
    }

    /** The IPv4 addresses of its Wi-Fi card. */
    fun addresses(): String = ProcessBuilder("ip", "-n", netns, "-4", "-o", "addr", "show", "wlan0").start().inputStream.reader().readText()

    fun stop() {
        process.destroy()
        process.waitFor(20, TimeUnit.SECONDS)
    }
}
