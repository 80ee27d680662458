package obrenex.lightshare.nearby

import java.io.IOException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.LocalTime

private val timeFormatter =
        java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss.SSS")

/**
 * The usable IPv4 address of the adapter named [name], or `null` when there is none. USB links are
 * skipped.
 */
fun adapterIpv4(name: String): String? =
        obrenex.lightshare.LocalAddressFinder.collectAddresses(true)
                .asSequence()
                .firstOrNull { it.name == name && !it.isUsbLink && NearbyInfo.isUsableIp(it.ip) }
                ?.ip

fun logInfo(message: String) {
    obrenex.lightshare.utils.LogStore.append('I', "Nearby", message)
    // Also goes to stderr with a millisecond timestamp, alongside the log store.
    System.err.println("${LocalTime.now().format(timeFormatter)} nearby: $message")
}

/** Whether a server socket can bind to [host] on an ephemeral port. */
fun canBind(host: String): Boolean =
        try {
            // Port 0 lets the system pick any free port, so only the address is tested; `use`
            // closes the socket as soon as the bind succeeds.
            ServerSocket().use { it.bind(InetSocketAddress(host, 0)) }
            true
        } catch (e: IOException) {
            false
        }

/**
 * The IPv4 addresses of every interface that is up, one entry per address; empty when the
 * interfaces cannot be enumerated.
 */
private fun listIpv4Interfaces(): List<InterfaceAddress> =
        runCatching {
            // Any failure while enumerating ends in an empty list via the outer runCatching.
            java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())
                    .filter { runCatching { it.isUp }.getOrDefault(false) }
                    .flatMap { nic ->
                        java.util.Collections.list(nic.inetAddresses)
                                .filterIsInstance<java.net.Inet4Address>()
                                .mapNotNull { address ->
                                    address.hostAddress?.let {
                                        // Uses the system name when there is no display name.
                                        InterfaceAddress(nic.displayName ?: nic.name, it)
                                    }
                                }
                    }
        }
                .getOrDefault(emptyList())

fun localIpv4Addresses(): List<InterfaceAddress> = listIpv4Interfaces()
