package obrenex.lightshare.server

import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import obrenex.lightshare.utils.Logger

class JmDnsHelper(
    private val localAddress: String,
    private val listener: DeviceListener
) : javax.a.e_2{

    private var jmDns: javax.a.a? = null
    private val devices: MutableMap<String, DiscoveredDevice> = ConcurrentHashMap()
    private val lastSeen = ConcurrentHashMap<String, Long>()

    fun getDevices(): List<DiscoveredDevice> = devices.values.toList()
    @Throws(IOException::class)
    fun register(name: String?, fp: String) {
        var t0 = System.currentTimeMillis()

        // Bind to the configured local address
        val ia = InetAddress.getByName(localAddress)
        // localAddress serves as both the name and the raw bytes of this address.
        val primaryIpv4 = InetAddress.getByAddress(localAddress, ia.address)

        Logger.debug("[JmDNS TIMING] addr took ${System.currentTimeMillis() - t0}ms")
        t0 = System.currentTimeMillis()

        jmDns = javax.a.a.a(primaryIpv4, "LightShare JmDns")
        Logger.debug("[JmDNS TIMING] JmDNS.create took ${System.currentTimeMillis() - t0}ms")
        t0 = System.currentTimeMillis()

        jmDns!!.a(SERVICE_TYPE, this)
        Logger.debug("[JmDNS TIMING] addServiceListener took ${System.currentTimeMillis() - t0}ms")
        t0 = System.currentTimeMillis()

        val serviceInfo =
            javax.a.d_2.a(SERVICE_TYPE, name, PORT, mapOf("desc" to "LightShare service", "fp" to fp, "v" to "2", "ip" to localAddress))
        Logger.debug("[JmDNS TIMING] ServiceInfo.create took ${System.currentTimeMillis() - t0}ms")
        t0 = System.currentTimeMillis()

        jmDns!!.a(serviceInfo)
        Logger.debug("[JmDNS TIMING] registerService took ${System.currentTimeMillis() - t0}ms")
        Logger.debug("JmDNSHelper started, service '$name' registered.")
    }


    @Throws(IOException::class)
    fun stop() {
        // Failures are logged, not thrown. A failing step skips the rest, leaving jmDns set and
        // devices uncleared.
        try {
            if (jmDns == null) return
            var t0 = System.currentTimeMillis()
            jmDns!!.a()
            Logger.debug("[JmDNS TIMING] unregisterAllServices took ${System.currentTimeMillis() - t0}ms")
            t0 = System.currentTimeMillis()
            jmDns!!.b(SERVICE_TYPE, this)
            Logger.debug("[JmDNS TIMING] removeServiceListener took ${System.currentTimeMillis() - t0}ms")
            t0 = System.currentTimeMillis()
            jmDns!!.close()
            Logger.debug("[JmDNS TIMING] close took ${System.currentTimeMillis() - t0}ms")
            jmDns = null
            devices.clear()
            Logger.debug("JmDNSHelper stopped.")
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    override fun a(event: javax.a.c_2) {
        // Ask for the added service to be resolved
        jmDns!!.a(event.b(), event.c())
    }

    override fun b(event: javax.a.c_2) {
        val now = System.currentTimeMillis()
        val last = lastSeen[event.c()] ?: 0L
        // A removal arriving within 3 seconds of the last resolve for this name is ignored, so a
        // quick re-announce doesn't drop the device.
        if (now - last < 3_000) {
            Logger.debug("Ignoring stale goodbye for ${event.c()} (re-resolved ${now - last}ms ago)")
            return
        }

        devices.remove(event.c())?.also {
            Logger.debug("Device Removed: ${it.name}")
            listener.onDeviceLost(it)
        }
    }

    override fun c(event: javax.a.c_2) {
        val info = event.d() ?: return
        val fp = info.a("fp")
        val v  = info.a("v")

        // Only accept v2 services
        if (fp.isNullOrBlank() || v != "2") {
            Logger.debug("Ignoring non-v2 service: ${info.c()} (fp=$fp, v=$v)")
            return
        }
        // Host order: the TXT "ip", then a non-loopback, non-link-local IPv4, then such an IPv6,
        // then a dotted string. No host means no entry.
        val host: String? =
            (info.a("ip")?.takeIf { it.isNotBlank() }
                ?: info.h().firstOrNull { ia -> !ia.isLoopbackAddress && !ia.hostAddress.startsWith("169.254") }?.hostAddress
                    ?: info.i().firstOrNull { ia -> !ia.isLoopbackAddress && !ia.hostAddress.startsWith("fe80", ignoreCase = true) }?.hostAddress
                    ?: info.f()?.firstOrNull { it.contains(".") && !it.startsWith("169.254") && !it.startsWith("127.") }
                    )

        if (host == null) return

        // Strips an IPv6 zone index such as "%wlan0".
        val cleanHost = host.substringBefore('%')

        val device = DiscoveredDevice(
            name = info.c(),
            hostAddress = cleanHost,
            port = info.j(),
            txtFp = fp,
            txtVersion = v
        )
        // Devices are keyed by service name, not address.
        val key = device.name!!

        val old = devices[key]
        // Stamped on every resolve, even unchanged ones, to feed the goodbye check.
        lastSeen[key] = System.currentTimeMillis()
        if (old == null) {
            devices[key] = device
            Logger.debug("Device Found: $device")
            listener.onDeviceFound(device)
        } else if (old.hostAddress != cleanHost || old.port != info.j()) {
            Logger.debug("Device moved: ${device.name} ${old.hostAddress}:${old.port} -> $cleanHost:${info.j()}")
            devices[key] = device
            listener.onDeviceFound(device)
        }
    }

    companion object {
        const val SERVICE_TYPE: String = "_lightshare._tcp.local."
        const val PORT: Int = 1984
    }

}
