package obrenex.lightshare.internet

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

/**
 * Local-interface inspection and IP-string classification. Literals are parsed
 * without `java.net.InetAddress.getByName` on arbitrary strings, which would
 * trigger a DNS lookup for any hostname.
 */
object NetworkAddresses {
    /**
     * Up to three digits per octet, so "999" matches and leading zeros parse as decimal: "010"
     * gives 10.
     */
    private val IPV4_REGEX = Regex("""^(\d{1,3})\.(\d{1,3})\.(\d{1,3})\.(\d{1,3})$""")
    private val IPV6_REGEX = Regex("""^[0-9A-Fa-f:.]+$""")

    /**
     * Parses [s] as an IPv4 or IPv6 *literal* and returns the [InetAddress], or null
     * if [s] is not a syntactically valid literal. Deliberately does NOT resolve
     * hostnames: IPv4 is always parsed by syntax, and IPv6 only reaches `getByName`
     * when it contains ':' and only literal characters.
     */
    fun parseAddress(s: String): InetAddress? {
        IPV4_REGEX.matchEntire(s)?.let { match ->
            val octets = match.groupValues.drop(1).map { it.toInt() }
            // Below 256, toByte keeps the bit pattern getByAddress needs, e.g. 200 is stored as
            // -56.
            if (octets.any { it > 255 }) return null // only the dotted four-octet form is accepted
            // Construct from the octets directly.
            return InetAddress.getByAddress(ByteArray(4) { octets[it].toByte() })
        }
        // The ':' check keeps hex-only hostnames such as "dead.beef" away from getByName, which
        // would resolve them.
        if (s.contains(':') && IPV6_REGEX.matches(s)) {
            // Malformed text like ":::" throws and yields null; a "%zone" suffix fails the
            // character test.
            return runCatching { InetAddress.getByName(s) }.getOrNull()
        }
        return null
    }

    /**
     * Addresses of every interface that is up and not loopback, with scope ids
     * stripped. Empty if the interfaces can't be read.
     */
    fun getLocalAddresses(): List<String> = runCatching {
        val ifaces = NetworkInterface.getNetworkInterfaces()?.let { Collections.list(it) } ?: emptyList()
        // isUp can throw for a single interface; only that interface is dropped, not the whole
        // list.
        ifaces.asSequence()
            .filter { runCatching { it.isUp && !it.isLoopback }.getOrDefault(false) }
            .flatMap { Collections.list(it.inetAddresses).asSequence() }
            .map { stripScopeId(it) }
            .toList()
    }.getOrDefault(emptyList())

    /**
     * Maps addresses to comparison keys: "v6 <hex of the first 8 bytes>" for a
     * global IPv6 address (matched by its /64 prefix, not the exact address) and
     * "v4 <ip>" for a routable IPv4 address. Other addresses get no key — see
     * [isGlobalIpv6] and [isRoutableIpv4].
     */
    fun toAddressKeys(addresses: List<String>): Set<String> = addresses.mapNotNullTo(HashSet<String>()) { ip ->
        val parsed = parseAddress(ip)
        when {
            // 2001:db8:1:2::5 and 2001:db8:1:2::9 share one key, since only the /64 prefix is
            // kept.
            parsed is Inet6Address -> if (isGlobalIpv6(ip)) {
                "v6 " + CryptoUtil.toHex(parsed.address.copyOfRange(0, 8))
            } else {
                null
            }
            // v4 stays a full-address match.
            parsed is Inet4Address -> if (isRoutableIpv4(ip)) "v4 $ip" else null
            else -> null
        }
    }

    /** True when the address of every "v6" candidate is among [addresses]. */
    fun v6CandidatesCovered(candidates: List<Candidate>, addresses: List<String>): Boolean {
        val locals = addresses.toHashSet()
        // Non-v6 candidates always pass, and an empty candidate list returns true.
        return candidates.all { it.t != "v6" || it.ip in locals }
    }

    /** Global unicast IPv6 range (2000::/3). */
    fun isGlobalIpv6(ip: String): Boolean {
        val v6 = parseAddress(ip) as? Inet6Address ?: return false
        // The top three bits must be 001: first bytes 0x20 through 0x3F pass, 0xFC fails.
        return (v6.address[0].toInt() and 0xE0) == 0x20 // 2000::/3
    }

    /** Site-local (private) IPv4 address. */
    fun isSiteLocalIpv4(ip: String): Boolean {
        val v4 = parseAddress(ip) as? Inet4Address ?: return false
        return v4.isSiteLocalAddress
    }

    /** IPv4 address that is not loopback, link-local, wildcard, multicast, 0.x or 255.x. */
    fun isRoutableIpv4(ip: String): Boolean {
        val v4 = parseAddress(ip) as? Inet4Address ?: return false
        // Masking turns the signed byte into 0..255, so 255.x reads as 255, not -1.
        val first = v4.address[0].toInt() and 0xFF
        return !v4.isLoopbackAddress && !v4.isLinkLocalAddress && !v4.isAnyLocalAddress &&
            !v4.isMulticastAddress && first != 0 && first != 255
    }

    /** Strip the scope-id zone (`%wlan0`/`%en0`) from a v6 host string, keep v4 as-is. */
    fun stripScopeId(address: InetAddress): String = address.hostAddress.substringBefore('%')
}
