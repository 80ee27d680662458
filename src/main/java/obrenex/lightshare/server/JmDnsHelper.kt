/*
 * Advertises this host over multicast DNS and tracks peers of the same service type, reporting
 * them to a DeviceListener. register must run first: it creates a JmDNS instance bound to
 * localAddress, subscribes this object, then publishes a service with fp, v and ip TXT properties.
 * JmDNS then calls serviceAdded, which asks for resolution. serviceResolved filters peers and
 * stores them by service name, and serviceRemoved drops them. lastSeen, which both callbacks use,
 * makes a goodbye arriving within three seconds of a fresh resolution be ignored.
 */
package obrenex.lightshare.server

import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import obrenex.lightshare.utils.Logger

class JmDnsHelper(
    private val localAddress: String,
    private val listener: DeviceListener
) : javax.jmdns.ServiceListener{

    private var jmDns: javax.jmdns.JmDNS? = null
    /**
     * Peers keyed by service instance name; a concurrent map, so getDevices can read it while the
     * callbacks write it.
     */
    private val devices: MutableMap<String, DiscoveredDevice> = ConcurrentHashMap()
    /**
     * Time of each name's latest resolution, checked by serviceRemoved.
     */
    private val lastSeen = ConcurrentHashMap<String, Long>()

    fun getDevices(): List<DiscoveredDevice> = devices.values.toList()
    @Throws(IOException::class)
    fun register(name: String?, fp: String) {
        var t0 = System.currentTimeMillis()

        // Bind to the configured local address
        val ia = InetAddress.getByName(localAddress)
        // Pairs the address bytes with localAddress as their host name.
        val primaryIpv4 = InetAddress.getByAddress(localAddress, ia.address)

        Logger.debug("[JmDNS TIMING] addr took ${System.currentTimeMillis() - t0}ms")
        t0 = System.currentTimeMillis()

        jmDns = javax.jmdns.JmDNS.create(primaryIpv4, "LightShare JmDns")
        Logger.debug("[JmDNS TIMING] JmDNS.create took ${System.currentTimeMillis() - t0}ms")
        t0 = System.currentTimeMillis()

        // Subscribes before announcing, so peers are tracked from the moment this host becomes
        // visible.
        jmDns!!.addServiceListener(SERVICE_TYPE, this)
        Logger.debug("[JmDNS TIMING] addServiceListener took ${System.currentTimeMillis() - t0}ms")
        t0 = System.currentTimeMillis()

        // These are the TXT values that serviceResolved checks on peers: fp must be non-blank, v
        // must be "2", and ip is the preferred host.
        val serviceInfo =
            javax.jmdns.ServiceInfo.create(SERVICE_TYPE, name, PORT, 0, 0, mapOf("desc" to "LightShare service", "fp" to fp, "v" to "2", "ip" to localAddress))
        Logger.debug("[JmDNS TIMING] ServiceInfo.create took ${System.currentTimeMillis() - t0}ms")
        t0 = System.currentTimeMillis()

        jmDns!!.registerService(serviceInfo)
        Logger.debug("[JmDNS TIMING] registerService took ${System.currentTimeMillis() - t0}ms")
        Logger.debug("JmDNSHelper started, service '$name' registered.")
    }


    /**
     * Every exception is logged and swallowed, so the declared IOException never reaches the
     * caller. If a step fails, jmDns stays set and devices keeps its entries.
     */
    @Throws(IOException::class)
    fun stop() {
        try {
            // Does nothing if register never ran or an earlier stop completed.
            if (jmDns == null) return
            var t0 = System.currentTimeMillis()
            jmDns!!.unregisterAllServices()
            Logger.debug("[JmDNS TIMING] unregisterAllServices took ${System.currentTimeMillis() - t0}ms")
            t0 = System.currentTimeMillis()
            jmDns!!.removeServiceListener(SERVICE_TYPE, this)
            Logger.debug("[JmDNS TIMING] removeServiceListener took ${System.currentTimeMillis() - t0}ms")
            t0 = System.currentTimeMillis()
            jmDns!!.close()
            Logger.debug("[JmDNS TIMING] close took ${System.currentTimeMillis() - t0}ms")
            jmDns = null
            // Clearing here does not call onDeviceLost for the dropped peers.
            devices.clear()
            Logger.debug("JmDNSHelper stopped.")
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * The request returns without waiting; its result arrives in serviceResolved.
     */
    override fun serviceAdded(event: javax.jmdns.ServiceEvent) {
        // Ask for the added service to be resolved
        jmDns!!.requestServiceInfo(event.type, event.name)
    }

    override fun serviceRemoved(event: javax.jmdns.ServiceEvent) {
        val now = System.currentTimeMillis()
        // A name never resolved reads as 0, so its goodbye always passes. For example, resolved at
        // t=10000 and removed at t=11500 gives 1500 < 3000, so the device stays.
        val last = lastSeen[event.name] ?: 0L
        if (now - last < 3_000) {
            Logger.debug("Ignoring stale goodbye for ${event.name} (re-resolved ${now - last}ms ago)")
            return
        }

        // An unknown name removes nothing and notifies no one.
        devices.remove(event.name)?.also {
            Logger.debug("Device Removed: ${it.name}")
            listener.onDeviceLost(it)
        }
    }

    /**
     * The listener hears only about a new name or a changed host or port; an identical repeat just
     * refreshes lastSeen.
     */
    override fun serviceResolved(event: javax.jmdns.ServiceEvent) {
        val info = event.info ?: return
        val fp = info.getPropertyString("fp")
        val v  = info.getPropertyString("v")

        // Only accept v2 services
        if (fp.isNullOrBlank() || v != "2") {
            Logger.debug("Ignoring non-v2 service: ${info.name} (fp=$fp, v=$v)")
            return
        }
        // Host preference: the advertised ip property, then the first non-loopback IPv4 address
        // outside 169.254, then a non-loopback IPv6 address not starting with fe80, then any
        // dotted string that does not start with 169.254 or 127.
        val host: String? =
            (info.getPropertyString("ip")?.takeIf { it.isNotBlank() }
                ?: info.inet4Addresses.firstOrNull { ia -> !ia.isLoopbackAddress && !ia.hostAddress.startsWith("169.254") }?.hostAddress
                    ?: info.inet6Addresses.firstOrNull { ia -> !ia.isLoopbackAddress && !ia.hostAddress.startsWith("fe80", ignoreCase = true) }?.hostAddress
                    ?: info.hostAddresses?.firstOrNull { it.contains(".") && !it.startsWith("169.254") && !it.startsWith("127.") }
                    )

        if (host == null) return

        // Drops an IPv6 zone suffix, so fd00::1%wlan0 becomes fd00::1.
        val cleanHost = host.substringBefore('%')

        val device = DiscoveredDevice(
            name = info.name,
            hostAddress = cleanHost,
            port = info.port,
            txtFp = fp,
            txtVersion = v
        )
        // Keyed by service name, unlike DiscoveredDevice.equals, which compares only hostAddress.
        val key = device.name!!

        val old = devices[key]
        // Set before the change check, so even an unchanged resolution shields the name from a
        // goodbye for three seconds.
        lastSeen[key] = System.currentTimeMillis()
        if (old == null) {
            devices[key] = device
            Logger.debug("Device Found: $device")
            listener.onDeviceFound(device)
        } else if (old.hostAddress != cleanHost || old.port != info.port) {
            Logger.debug("Device moved: ${device.name} ${old.hostAddress}:${old.port} -> $cleanHost:${info.port}")
            devices[key] = device
            listener.onDeviceFound(device)
        }
    }

    companion object {
        /**
         * PORT is what this host advertises; a peer's port comes from its own record.
         */
        const val SERVICE_TYPE: String = "_lightshare._tcp.local."
        const val PORT: Int = 1984
    }

}
