package obrenex.lightshare.utils

import obrenex.lightshare.nearby.p2p.PortMapper

// An IPv6 literal goes in brackets, its zone id's "%" written as "%25"; other hosts stay as they are.
fun formatAddress(host: String): String =
    if (':' in host && !host.startsWith("[")) "[" + host.replace("%", "%25") + "]" else host

// Host and port of a peer's LAN HTTPS server for a URL: port 2291, or the port it is mapped to on loopback.
fun String.toUrlHost(): String = formatAddress(this) + ":" + PortMapper.mapPort(this, 2291)
