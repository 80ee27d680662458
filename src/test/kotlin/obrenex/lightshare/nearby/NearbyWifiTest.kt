/*
 * Tests the Wi-Fi side of nearby transfers. A fake card and fake clock cover joining a hotspot and
 * hosting one. An end-to-end test runs two NearbyPeer processes in Linux network namespaces. The
 * sleep lambdas advance `now`, so waits that run to their limit cost no real time. `commands` logs
 * the actions of the card and publisher in order.
 */
package obrenex.lightshare.nearby

import java.io.File
import java.io.RandomAccessFile
import java.nio.file.Files
import kotlin.random.Random
import kotlinx.coroutines.test.runTest
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.transferCancelledTitle
import obrenex.lightshare.locale.resolveStringRes
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class NearbyWifiTest {
    /**
     * Advanced by the joiner's and manager's sleep lambdas, so a 20 s scan wait passes instantly.
     */
    private var now = 0L
    private val commands = mutableListOf<String>()

    /** A Wi-Fi card that joins [reachable] networks and then has [address] on them. */
    private inner class FakeCard(val reachable: Set<String>) : WifiAdapter {
        var current: WlanState? = WlanState("wlan0", false, null, null)
        override val state get() = current
        override val isEnabled = true
        override val statusCode = 1
        override fun addProfile(xml: String, profileName: String): String? = null
        override fun addNetwork(profileName: String, ssid: String, password: String?, security: String): String? {
            commands += "join $ssid"
            // An unreachable SSID fails with a message and leaves the card's state unchanged.
            if (ssid !in reachable) return "no such network"
            current = WlanState("wlan0", true, profileName, ssid)
            return null
        }
        // Every connect is refused and logged, so a rejoin cannot succeed through this call.
        override fun connect(profileName: String): String? = "refused".also { commands += "connect $profileName" }
        override fun deleteProfile(profileName: String) {}
        override fun disconnect() {
            commands += "disconnect"
            current = WlanState("wlan0", false, null, null)
        }
        override fun setEnabled(on: Boolean) = true
        // A stored profile reports true only for reachable network names.
        override fun getProfileState(profileName: String): Boolean = profileName in reachable
    }

    private fun joiner(card: FakeCard) = WifiNearbyJoiner(card, { if (card.current?.connected == true) "192.168.137.2" else null }, { now }, { now += it })

    @Test
    fun `joining a visible hotspot waits for an address in the host's network`() = runTest {
        val card = FakeCard(setOf("DIRECT-LS-A-Kilo"))
        assertEquals(NearbyWifi.JoinResult.Joined("192.168.137.2", "wlan0"), joiner(card).joinNetwork("DIRECT-LS-A-Kilo", "Kilo2345", "WPA", "192.168.137.1"))
        // "Gone" is never reachable, so the join fails as not visible after its 20 s scan on the
        // fake clock.
        assertEquals(NearbyWifi.JoinResult.Failed("ap_not_visible", "'Gone' did not show up in 20 s of scanning"), joiner(card).joinNetwork("Gone", "Kilo2345", "WPA", null))
        // The passphrase "short" is rejected with the code "unsupported".
        assertEquals("unsupported", (joiner(card).joinNetwork("X", "short", "WPA", null) as NearbyWifi.JoinResult.Failed).code)
    }

    @Test
    fun `hosting leaves the Wi-Fi, waits for the access point's address and gives the Wi-Fi back`() = runTest {
        val card = FakeCard(setOf("Home"))
        // Starts on "Home", so hosting has a network to leave and later return to.
        card.current = WlanState("wlan0", true, "Home", "Home")
        var addresses = listOf(InterfaceAddress("eth0", "10.0.0.5"))
        // Holds the network left for hosting: "Home" while the hotspot runs, and null again once
        // it stops.
        val prefs = object : TextPair {
            override var first: String? = null
            override var second: String? = null
        }
        val publisher = object : WifiPublisher {
            override val isAvailable = true
            override var isActive = false
            // Publishing adds the access point address on wlan0, which is what the manager waits
            // to see.
            override fun publish(ssid: String?, psk: String?): String {
                isActive = true
                addresses = addresses + InterfaceAddress("wlan0", "192.168.137.1")
                return "ok\t$ssid\t$psk"
            }
            override fun stop() {
                isActive = false
                commands += "ap down"
            }
        }
        val manager = HotspotManager(publisher, { addresses }, { now += it }, { "DIRECT-LS-Desk-Kilo" to "Kilo2345" }, card, true, prefs, { now }, { true })
        val hosted = manager.startHotspot("Desk").getOrThrow()
        assertEquals(HotspotManager.Hosted("DIRECT-LS-Desk-Kilo", "Kilo2345", "192.168.137.1", "wlan0", null, false, null), hosted)
        assertEquals("Home", prefs.first)
        manager.stop()
        // "connect Home" is refused here, so the rejoin goes through the stored profiles.
        assertEquals(listOf("disconnect", "ap down", "connect Home"), commands.take(3))
        assertTrue(manager.state.value is HotspotManager.HotspotState.Ready)
        assertEquals(null, prefs.first)
    }

    @Test
    fun `once a nearby send ends, the side that hosted takes its access point down and the joining side is back on its own Wi-Fi`() {
        // Two devices in network namespaces of the test's own, joined by a veth pair named wlan0 on both sides, slowed.
        val root = Files.createTempDirectory("ls-nearby").toFile()
        // The namespace prefix comes from the process id, so namespace and interface names include
        // it.
        val ns = "lsn${ProcessHandle.current().pid() % 10000}"
        // Two namespaces with loopback up, plus a veth pair whose ends move into them and are
        // renamed wlan0. Each end is limited to 2 mbit by a tbf qdisc.
        val setup = listOf("a", "b").flatMap { listOf("netns add $ns-$it", "-n $ns-$it link set lo up") } +
            listOf("link add ${ns}a type veth peer name ${ns}b", "link set ${ns}a netns $ns-a", "link set ${ns}b netns $ns-b") +
            listOf("a", "b").flatMap { listOf("-n $ns-$it link set $ns$it name wlan0", "-n $ns-$it link set wlan0 up") } +
            listOf("a", "b").map { "netns exec $ns-$it tc qdisc add dev wlan0 root tbf rate 2mbit burst 32kb latency 200ms" }
        val peers = ArrayList<NearbyPeer>()
        try {
            // Each command runs through `ip`; a nonzero exit fails the check with the command
            // text.
            for (command in setup) check(ProcessBuilder(listOf("ip") + command.split(' ')).inheritIO().start().waitFor() == 0) { command }
            // a can host an access point, b can only join one.
            val a = NearbyPeer(root, "$ns-a", "a", true).also { peers += it }
            val b = NearbyPeer(root, "$ns-b", "b", false).also { peers += it }
            // Mutual trust lets both sides accept without prompts.
            a.send("trust ${b.fingerprint}", "trusted")
            b.send("trust ${a.fingerprint}", "trusted")
            // b is on its own Wi-Fi, a network on the air as the stand-in keeps them, its LAN servers bound there.
            File(root, "air").mkdirs()
            File(root, "air/Home.ap").writeText("home-psk\n10.77.2.1/24\n")
            b.send("nmcli connection add con-name Home ssid Home wifi-sec.psk home-psk", "nmcli 0")
            b.send("nmcli connection up id Home", "nmcli 0")
            b.send("host 10.77.2.3", "host 10.77.2.3")
            val curl = listOf("ip", "netns", "exec", "$ns-b", "curl", "-sk", "-m", "3", "-o", "/dev/null", "https://10.77.2.3:2291/getDeviceDetails")
            // b sends: a hosts at b's request and b joins. a sends: a hosts for its send and b joins at a's request.
            for ((from, to) in listOf(b to a, a to b)) {
                // Clears the nmcli call logs so the checks below only see this round.
                peers.forEach { it.calls.writeText("") }
                val file = File(root, "${from.home.name}.bin").apply { writeBytes(Random.nextBytes(300_000)) }
                from.send("send ${file.path}", "sent")
                assertArrayEquals(file.readBytes(), File(to.home, "received/${file.name}").readBytes())
                // a must have brought up its access point profile and b must have joined a DIRECT-
                // network.
                assertTrue("connection up id LightShare Nearby - (access point)" in a.calls.readText())
                assertTrue("connection up id LightShare Nearby - DIRECT-" in b.calls.readText())
                val deadline = System.currentTimeMillis() + 30_000
                // The LAN servers and the access code go back where they were too: a's unbound, b's on its Wi-Fi, answering.
                val back = listOf("host ", "host 10.77.2.3", "answers")
                fun bound() = peers.map { it.send("host", "host.*") } + if (ProcessBuilder(curl).start().waitFor() == 0) "answers" else "silent"
                // Polls every 500 ms for up to 30 s, then checks once more so a failure shows the
                // last state.
                while (bound() != back && System.currentTimeMillis() < deadline) Thread.sleep(500)
                assertEquals(back, bound())
                // Neither wlan0 may still hold an address from the hotspot network.
                assertTrue(peers.none { "192.168.137." in it.addresses() })
                // A Stop on the sender midway reaches the receiver, which says it was cancelled, before the link goes.
                val big = File(root, "big.bin").apply { RandomAccessFile(this, "rw").use { it.setLength(40_000_000) } }
                from.send("sendstop ${big.path}", "sent")
                // The receiver must print its cancelled notice within 5 seconds.
                to.await("notice ${Regex.escape(resolveStringRes(Res.string.transferCancelledTitle))}", 5)
            }
        } finally {
            // Runs even on failure: stops both processes, deletes both namespaces and removes the
            // temp directory.
            peers.forEach { it.stop() }
            listOf("a", "b").forEach { ProcessBuilder("ip", "netns", "del", "$ns-$it").start().waitFor() }
            root.deleteRecursively()
        }
    }
}
