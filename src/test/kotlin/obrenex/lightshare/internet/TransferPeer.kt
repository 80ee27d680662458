package obrenex.lightshare.internet

import java.io.File
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import obrenex.lightshare.AppTransfers
import obrenex.lightshare.api.apiModule
import obrenex.lightshare.appModule
import obrenex.lightshare.awaitLanServersUp
import obrenex.lightshare.bind
import obrenex.lightshare.debug.options.DebugOptions
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.server.LoginServer
import obrenex.lightshare.store.AppStore
import obrenex.lightshare.utils.LogStore
import org.koin.core.context.startKoin

/**
 * One device of the transfer tests in a process of its own (own home, own key): it signs in through the
 * app, then follows commands from stdin and prints what its offer list and transfer rows show.
 * Arguments: home, backend URL, email.
 */
fun main(args: Array<String>) {
    val (home, url, email) = args
    System.setProperty("user.home", home)
    System.setProperty("java.util.prefs.PreferencesFactory", "obrenex.lightshare.internetdemo.PeerPreferencesFactory")
    System.setProperty("lightshare.api.url", "$url/")
    System.setProperty("lightshare.worker.url", url)
    // STUN stays on this machine: a closed loopback port in place of the public servers.
    System.setProperty("lightshare.stun", "127.0.0.1:9")
    startKoin { modules(appModule, apiModule) }
    LogStore.start()
    SettingsStore.AppPrefs.defaultPathForReceivedFiles = File(home, "received").path
    AuthSessionManager.startTransfers()
    runBlocking {
        LoginServer.signIn(signInToken(url, email))
        while (!(AuthSessionManager.isEnabled() && HubConnection.isConnected() && InternetStore.me != null)) delay(100)
        say("ready ${InternetStore.me!!.userKey} ${InternetApi.resolveService().fingerprint}")
        AuthSessionManager.scope.launch { watch() }
        AuthSessionManager.refreshTransport()
        val input = System.`in`.bufferedReader()
        while (true) {
            val words = (kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { input.readLine() } ?: break).split(' ')
            runCatching {
                when (words[0]) {
                    "contact" -> {
                        InternetStore.addContact(words[1])
                        InternetStore.setAutoAccept(words[1], words[2] == "auto")
                        say("contact ${words[1]}")
                    }
                    "send", "sendown" -> {
                        val target = if (words[0] == "send") Identity.Person(words[1]) else Identity.Device(words[1])
                        say("sent " + SendTransferSession.sendDefault(target, words.drop(2).map { File(it) }))
                    }
                    // With a pause in ms, the transfer rows stay held that long, as on a busy device: the receive starts late.
                    "accept" -> synchronized(AppTransfers.Internet.transfers) {
                        AuthSessionManager.acceptOffer(AppTransfers.Internet.offers().first { it.bodyId == words[1] })
                        Thread.sleep(words.getOrElse(2) { "0" }.toLong())
                    }
                    "debug" -> DebugOptions.setEnabled(true).also { say("debug") }
                    // The network card's click: the LAN servers bound to this address.
                    "lan" -> { bind(words[1], "lan"); awaitLanServersUp(); say("lan") }
                    "decline" -> AuthSessionManager.declineOffer(AppTransfers.Internet.offers().first { it.bodyId == words[1] })
                    // A transfer row's Stop.
                    "stop" -> AuthSessionManager.cancelTask(words[1])
                    "link" -> LinkShare.startLinkTransfer(LinkShare.nextLinkId(), words.drop(1).map { File(it) }, 3600, 5, "") { r ->
                        r.onSuccess { say("link ${it.linkId} ${it.url}") }.onFailure { say("error link $it") }
                    }
                    "unlink" -> LinkShare.removeLink(words[1]).also { say("links " + AppStore.links.map { "${it.linkId}:${it.state}" }) }
                }
            }.onFailure { say("error ${words[0]} $it") }
        }
    }
}

private fun say(line: String) = synchronized(System.out) { println(line); System.out.flush() }

// What the sign-in page does for the email: its token.
private fun signInToken(url: String, email: String): String {
    val form = "email=" + URLEncoder.encode(email, Charsets.UTF_8) + "&callback=&state="
    val page = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("$url/login")).header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()
    return Regex("\"token\":\"([^\"]+)\"").find(page)!!.groupValues[1]
}

// Prints each offer once and each change of a transfer row's phase.
private suspend fun watch() {
    val offers = HashSet<String>()
    val phases = HashMap<String, String>()
    while (true) {
        for (offer in AppTransfers.Internet.offers()) {
            if (offers.add(offer.bodyId)) {
                say("offer ${offer.bodyId} ${offer.senderName.replace(' ', '_')} ${offer.meta.fileCount} ${offer.meta.totalBytes}")
            }
        }
        for ((id, row) in AppTransfers.Internet.transfers()) {
            val shown = "${row.phase} ${row.error?.code ?: "-"}"
            if (phases.put(id, shown) != shown) say("row $id ${if (row.outgoing) "out" else "in"} $shown ${row.bytesDone}/${row.totalBytes}")
        }
        delay(50)
    }
}
