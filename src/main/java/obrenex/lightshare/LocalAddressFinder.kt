/*
 * Lists the machine's network addresses as IpInfo entries, ordered so the most suitable ones come
 * first. collectAddresses walks each interface the JVM reports and skips those that are down. It
 * picks one address per interface, or every IPv4 address when asked, and tags it with a display
 * name, hardware address, the Thunderbolt check result and a Wi-Fi, Ethernet or Other type. A
 * second pass sets the recommended flag from the adapter name and splits entries into groups by
 * address prefix. Each group is sorted by its nested comparator, and the groups are joined in a
 * fixed order.
 */
package obrenex.lightshare

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import obrenex.lightshare.usb.UsbLinkMonitor
import obrenex.lightshare.utils.NetworkNames
import obrenex.lightshare.utils.OperatingSystem

object LocalAddressFinder {

    /**
     * With includeLoopbackAndLinkLocal false, each up interface yields at most one entry; with it
     * true, each yields one entry per IPv4 address. Loopback addresses are dropped by the filter
     * below before either branch runs.
     */
    fun collectAddresses(includeLoopbackAndLinkLocal: Boolean = false): MutableList<IpInfo> {
        val others = mutableListOf<IpInfo>()
        try {
            val systemInterfaces = NetworkInterface.getNetworkInterfaces()
            // The port-name map is fetched once and reused for the display-name and Thunderbolt
            // lookups of every interface.
            val portNames = NetworkNames.deviceToPortNames()
            while (systemInterfaces.hasMoreElements()) {
                val sysInterface = systemInterfaces.nextElement() ?: continue
                // An interface whose state cannot be read is treated as up
                val isUp = try { sysInterface.isUp } catch (e: Throwable) { true }
                if (!isUp) continue

                val addresses = Collections.list(sysInterface.inetAddresses).filter { !it.isLoopbackAddress }
                val (friendly, hw) = NetworkNames.displayNameFor(sysInterface, portNames)
                val name = friendly
                val mac = hw
                val isUsbTb = UsbLinkMonitor.isThunderboltInterface(sysInterface, portNames)
                val nName = sysInterface.name.lowercase(Locale.ROOT)
                val friendlyLower = name?.lowercase(Locale.ROOT) ?: ""
                // Wi-Fi is tested before Ethernet, so an interface named "wlan0" whose friendly
                // name contains "ethernet" is typed Wifi. On Linux a name like "enp3s0" counts as
                // Ethernet; elsewhere an "en" prefix alone does not.
                val type = when {
                    nName.startsWith("wl") || friendlyLower.contains("wi-fi") || friendlyLower.contains("wifi") || friendlyLower.contains("wireless") || friendlyLower.contains("802.11") -> InterfaceType.Wifi
                    nName.startsWith("eth") || (OperatingSystem.isLinux() && nName.startsWith("en")) || friendlyLower.contains("ethernet") || friendlyLower.contains(" lan") || friendlyLower.contains("gbe") -> InterfaceType.Ethernet
                    else -> InterfaceType.Other
                }

                if (includeLoopbackAndLinkLocal) {
                    addresses.forEach { address ->
                        val host = address.hostAddress
                        if (address is Inet4Address && host != null) {
                            val cleanedHost = host.substringBefore('%')
                            others.add(IpInfo(cleanedHost, name, mac, isUsbTb, type))
                        }
                    }
                } else {
                    // The JDK link-local flag and the "169.254." prefix both exclude self-assigned
                    // addresses; "192.0.0." addresses are skipped as well.
                    val validIpv4 = addresses.filterIsInstance<Inet4Address>().firstOrNull { addr ->
                        !addr.isLinkLocalAddress &&
                        !addr.hostAddress.isNullOrEmpty() &&
                        !addr.hostAddress.startsWith("192.0.0.") &&
                        !addr.hostAddress.startsWith("169.254.")
                    }

                    val validIpv6 = addresses.filterIsInstance<Inet6Address>().firstOrNull { addr ->
                        !addr.isLinkLocalAddress &&
                        !addr.hostAddress.isNullOrEmpty() &&
                        !addr.hostAddress.startsWith("fe80", ignoreCase = true)
                    }

                    // Prefer a routable IPv4 address, then a routable IPv6 one, then anything left
                    val bestAddress = validIpv4
                        ?: validIpv6
                        ?: addresses.firstOrNull()

                    if (bestAddress != null) {
                        val host = bestAddress.hostAddress ?: ""
                        // Strips a scope suffix, e.g. "fe80::1%wlan0" becomes "fe80::1"; this
                        // matters when the fallback above picks a link-local IPv6 address.
                        val cleanedHost = host.substringBefore('%')
                        others.add(IpInfo(cleanedHost, name, mac, isUsbTb, type))
                    }
                }
            }
        } catch (e: SocketException) {
            // If enumeration throws, the entries gathered so far are still grouped and returned,
            // so the caller gets a partial or empty list rather than an exception.
            e.printStackTrace()
        }

        // The groups are concatenated at the end in this order: USB links, 192.168, 172.16, 10,
        // then everything else.
        val active = mutableListOf<IpInfo>()
        val net192 = mutableListOf<IpInfo>()
        val net172 = mutableListOf<IpInfo>()
        val net10 = mutableListOf<IpInfo>()
        val other = mutableListOf<IpInfo>()

        others.forEach { ipInfo ->
            val isUsbLink = ipInfo.isUsbLink

            // A USB link is always recommended and placed only in the active group; return@forEach
            // skips the name checks and the prefix bucketing for it.
            if (isUsbLink) {
                ipInfo.recommended = true
                active.add(ipInfo)
                return@forEach
            } else if (ipInfo.name != null) {
                val nameLower = ipInfo.name.lowercase(Locale.ROOT)
                // Adapters that are virtual, tunnelled or otherwise unsuited for local sharing
                val virtualKeywords = listOf(
                    "virtual",
                    "wifi direct",
                    "wi-fi direct",
                    "microsoft",
                    "bluetooth",
                    "hyper-v",
                    "vethernet",
                    "wsl",
                    "vbox",
                    "docker",
                    "tailscale",
                    "zerotier",
                    "openvpn",
                    "utun",
                    "llw",
                    "awdl",
                    "bridge100",
                    "lo0",
                    "pdp_ip",
                    "gif",
                    "stf",
                    "rmnet",
                    "dummy"
                )

                // The virtual check runs first, so "vEthernet (WSL)" is marked not recommended
                // even though it also contains "eth". A name matching neither list leaves
                // recommended as it was.
                if (virtualKeywords.any { nameLower.contains(it, ignoreCase = true) }) {
                    ipInfo.recommended = false
                } else if (listOf("wifi", "wireless", "wi-fi", "wlan", "en0", "en1", "eth").any {
                        nameLower.contains(it, ignoreCase = true)
                    }
                ) {
                    ipInfo.recommended = true
                }
            } else {
                // A non-USB entry without a name is marked not recommended.
                ipInfo.recommended = false
            }

            when {
                ipInfo.ip.startsWith("192.168.") -> net192.add(ipInfo)
                ipInfo.ip.startsWith("172.16.") -> net172.add(ipInfo)
                ipInfo.ip.startsWith("10.") -> net10.add(ipInfo)
                else -> other.add(ipInfo)
            }
        }

        val sortedActive = active.sortedWith(ActiveAddressComparator()).toMutableList()
        val sorted192 = net192.sortedWith(Net192AddressComparator()).toMutableList()
        val sorted172 = net172.sortedWith(Net172AddressComparator()).toMutableList()
        val sorted10 = net10.sortedWith(Net10AddressComparator()).toMutableList()
        val sortedOther = other.sortedWith(OtherAddressComparator()).toMutableList()

        return (sortedActive + sorted192 + sorted172 + sorted10 + sortedOther).toMutableList()
    }

    /**
     * All five comparators compare the ip strings the same way, so every group currently gets the
     * same lexicographic order.
     */
    class ActiveAddressComparator : Comparator<IpInfo> {
        override fun compare(a: IpInfo, b: IpInfo) = compareValues(a.ip, b.ip)
    }

    class Net192AddressComparator : Comparator<IpInfo> {
        override fun compare(a: IpInfo, b: IpInfo) = compareValues(a.ip, b.ip)
    }

    class Net172AddressComparator : Comparator<IpInfo> {
        override fun compare(a: IpInfo, b: IpInfo) = compareValues(a.ip, b.ip)
    }

    class Net10AddressComparator : Comparator<IpInfo> {
        override fun compare(a: IpInfo, b: IpInfo) = compareValues(a.ip, b.ip)
    }

    class OtherAddressComparator : Comparator<IpInfo> {
        override fun compare(a: IpInfo, b: IpInfo) = compareValues(a.ip, b.ip)
    }

}
