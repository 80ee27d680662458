/*
 * Advertises this device over mDNS and looks for one peer whose instance name comes from a session
 * key, passing that peer's usable addresses to onPeerFound. One JmDNS is kept per usable local
 * IPv4 address, with at most four. All JmDNS creation, registration and browsing runs on a single
 * daemon executor thread, so the plain services map and queried set are only changed there.
 * updateSession starts a browse window of at least 15 seconds, and setRunning turns advertising on
 * or off. Resolved addresses go into a cache with a time-to-live, which getCachedAddresses reads.
 */
package obrenex.lightshare.clipsync

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.jmdns.JmDNS
import javax.jmdns.ServiceEvent
import javax.jmdns.ServiceInfo
import javax.jmdns.ServiceListener
import obrenex.lightshare.utils.LogStore

class MdnsService(private val fingerprint: String, private val onPeerFound: (fp: String, addrs: List<String>) -> Unit) {

    private val port = 1976
    /**
     * Ten minutes in milliseconds (600,000).
     */
    private val cacheTTL = 10 * 60 * 1000L
    /**
     * A single thread keeps JmDNS work and changes to services and queried in order. Daemon
     * threads don't keep the JVM alive.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor(::newDaemonThread)
    private val services = HashMap<String, JmDNS>()

    fun getCachedAddresses(fp: String): List<String> {
        val cached = resolvedCache[fp]
        // A peer resolved at time t is returned at t+9 minutes but gives an empty list at t+11
        // minutes.
        return if (cached != null && System.currentTimeMillis() - cached.second < cacheTTL) cached.first else emptyList()
    }

    @Volatile
    private var sessionKey: String? = null
    @Volatile
    private var running = false
    @Volatile
    private var deadline = 0L
    /**
     * JmDNS instances that already have the listener. add() returning false stops the listener
     * from being attached twice.
     */
    private val queried = HashSet<JmDNS>()
    private val resolvedCache = ConcurrentHashMap<String, Pair<List<String>, Long>>()

    /** Requests details of the session's instance and reports the addresses it resolves to. */
    private val listener = object : ServiceListener {
        override fun serviceAdded(event: ServiceEvent) {
            val fp = sessionKey ?: return
            if (event.name != instanceName(fp)) return
            // Moves the info request off the JmDNS callback and ignores its failures.
            executor.execute {
                runCatching {
                    event.dns.requestServiceInfo(event.type, event.name)
                }
            }
        }

        override fun serviceRemoved(event: ServiceEvent) = Unit

        override fun serviceResolved(event: ServiceEvent) {
            val fp = sessionKey ?: return
            val info = event.info ?: return
            if (info.name != instanceName(fp)) return
            // The instance name holds only 12 characters of the key, so the full key is checked in
            // the fp property. Entries whose v is missing, 0 or not a number are dropped.
            if (info.getPropertyString("fp") != fp) return
            info.getPropertyString("v")?.toIntOrNull()?.takeIf { it > 0 } ?: return
            val addrs = listOf(*info.inet4Addresses, *info.inet6Addresses)
                .filter { NetworkAddresses.isUsableAddress(it) }
                .map { it.hostAddress.substringBefore('%') }
                .distinct()
            if (addrs.isEmpty()) return
            val now = System.currentTimeMillis()
            val prev = resolvedCache[fp]
            resolvedCache[fp] = addrs to now
            // The same set of addresses, in any order, within the TTL is not reported again. Each
            // resolve refreshes the timestamp first, so a peer that keeps resolving stays quiet.
            val wasKnown = prev != null && prev.first.toSet() == addrs.toSet() &&
                now - prev.second < cacheTTL
            if (!wasKnown) runCatching { this@MdnsService.onPeerFound(fp, addrs) }
        }
    }

    fun setRunning(value: Boolean) {
        // The flag changes at once, but registration happens later on the executor. Turning off
        // only unregisters, so the instances stay open for browsing.
        if (running == value) return
        running = value
        executor.execute {
            if (value) refreshServices()
            services.values.forEach { runCatching { if (value) registerService(it) else it.unregisterAllServices() } }
        }
    }

    fun refresh() {
        // Does nothing unless advertising or inside a browse window.
        executor.execute { if (running || System.currentTimeMillis() < deadline) refreshServices() }
    }

    fun stop() {
        running = false
        runCatching {
            // Cleanup is queued before shutdown. Shutdown still runs tasks already queued, so
            // closing happens on the executor thread.
            executor.execute {
                services.values.forEach {
                    runCatching { it.unregisterAllServices(); it.close() }
                }
                services.clear()
                queried.clear()
            }
        }
        executor.shutdown()
    }

    private fun refreshServices() {
        val addrs = localIpv4Addresses().take(4)
        val wanted = addrs.map { it.hostAddress }.toSet()
        // Closes instances whose address went away and drops them from queried, so a later
        // instance for that address can get the listener again.
        services.keys.filter { it !in wanted }.forEach { address ->
            val jm = services.remove(address) ?: return@forEach
            queried.remove(jm)
            runCatching { jm.unregisterAllServices(); jm.close() }
        }
        addrs.forEach { addr ->
            val address = addr.hostAddress
            if (address in services) return@forEach
            runCatching { JmDNS.create(InetAddress.getByAddress(address, addr.address), "LightShare Sync") }
                .onFailure {
                LogStore.append('D', "DEBUG", "ClipSync: mDNS on $address failed: ${it.message}")
            }.getOrNull()?.let { jm ->
                services[address] = jm
                if (running) runCatching { registerService(jm) }
                // Interfaces that appear during a browse window start browsing right away.
                if (sessionKey != null && System.currentTimeMillis() < deadline && queried.add(jm)) {
                    runCatching { jm.addServiceListener("_lssync._tcp.local.", listener) }
                }
            }
        }
    }

    private fun registerService(jmdns: JmDNS) {
        val name = instanceName(fingerprint)
        // Port 1976, priority and weight 0. The fp and v properties are the ones serviceResolved
        // checks on peers.
        jmdns.registerService(ServiceInfo.create("_lssync._tcp.local.", name, port, 0, 0, mapOf("fp" to fingerprint, "v" to "1")))
    }

    /**
     * If enumeration fails, the result is empty, so refreshServices then closes every instance.
     */
    private fun localIpv4Addresses(): List<Inet4Address> = runCatching {
        NetworkInterface.getNetworkInterfaces()
            ?.toList()
            .orEmpty()
            .filter { iface ->
                runCatching {
                    // A failure on one interface leaves out only that interface.
                    iface.isUp &&
                        !iface.isLoopback &&
                        iface.supportsMulticast() &&
                        !iface.isPointToPoint
                }.getOrDefault(false)
            }
            .flatMap { iface -> iface.inetAddresses.toList() }
            .filterIsInstance<Inet4Address>()
            .filter { NetworkAddresses.isUsableAddress(it) }
    }.getOrDefault(emptyList())

    companion object {
        private fun newDaemonThread(runnable: Runnable): Thread = Thread(runnable, "clipsync-mdns").apply {
            isDaemon = true
        }

        @JvmStatic
        fun instanceName(sessionKey: String): String = "lssync-${sessionKey.take(12)}"

        @JvmStatic
        fun updateSession(mdns: MdnsService, sessionKey: String) {
            // A new key clears the cache, so addresses from the old session are neither returned
            // nor treated as already known.
            if (mdns.sessionKey != sessionKey) {
                mdns.resolvedCache.clear()
            }
            mdns.sessionKey = sessionKey
            // The deadline never gets shorter. Calls at 0 s and 10 s give a deadline of 25 s.
            mdns.deadline = maxOf(mdns.deadline, System.currentTimeMillis() + 15_000L)
            runCatching {
                mdns.executor.execute {
                    mdns.refreshServices()
                    mdns.services.values.forEach {
                        if (mdns.queried.add(it)) runCatching { it.addServiceListener("_lssync._tcp.local.", mdns.listener) }
                    }
                }
                // Each call schedules its own check. With calls at 0 s and 10 s, the check at 15 s
                // does nothing, and the check at 25 s removes the listeners. If advertising is
                // off, that check also closes every instance.
                mdns.executor.schedule({
                    if (System.currentTimeMillis() >= mdns.deadline) {
                        mdns.queried.forEach {
                            runCatching { it.removeServiceListener("_lssync._tcp.local.", mdns.listener) }
                        }
                        mdns.queried.clear()
                        if (!mdns.running) {
                            mdns.services.values.forEach {
                                runCatching { it.unregisterAllServices(); it.close() }
                            }
                            mdns.services.clear()
                        }
                    }
                }, 15_000L, TimeUnit.MILLISECONDS)
            }
        }
    }
}
