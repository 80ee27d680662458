package obrenex.lightshare.clipsync

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface

/** Address helpers for the LAN side of clip sync. */
internal object NetworkAddresses {

    /** An IPv4-mapped IPv6 address (::ffff:a.b.c.d) as its IPv4 address; others unchanged. */
    fun unwrapMappedIpv4(address: InetAddress): InetAddress {
        val b = address.address
        if (address !is Inet6Address || b.size != 16) return address
        if ((0 until 10).any { b[it] != 0.toByte() } || b[10] != 0xFF.toByte() || b[11] != 0xFF.toByte()) return address
        return InetAddress.getByAddress(b.copyOfRange(12, 16))
    }

    /** [text] as an IP literal, never resolving a host name. */
    fun parseIpLiteral(text: String): InetAddress? {
        val v4 = text.split('.')
        if (v4.size == 4 && v4.all { it.length in 1..3 && it.all(Char::isDigit) && it.toInt() < 256 }) {
            return InetAddress.getByAddress(ByteArray(4) { v4[it].toInt().toByte() })
        }
        // Only hex digits, ':' and '.', so getByName never looks a name up.
        if (':' !in text || !text.all { it in "0123456789abcdefABCDEF:." }) return null
        return runCatching { InetAddress.getByName(text) }.getOrNull()
    }

    /** Not loopback, wildcard, multicast or IPv6 link-local. */
    fun isUsableAddress(address: InetAddress): Boolean =
        !address.isLoopbackAddress && !address.isAnyLocalAddress && !address.isMulticastAddress &&
            !(address is Inet6Address && address.isLinkLocalAddress)

    /** This device's usable IPv4 addresses, sent to the partner for later dials. */
    fun localIpv4(): List<String> = runCatching {
        NetworkInterface.getNetworkInterfaces().toList()
            .filter { runCatching { it.isUp && !it.isLoopback }.getOrDefault(false) }
            .flatMap { it.inetAddresses.toList() }
            .filter { it is Inet4Address && isUsableAddress(it) }
            .map { it.hostAddress }
            .distinct().take(4)
    }.getOrDefault(emptyList())
}
