package obrenex.lightshare.nearby

/** A network link nearby brought up (an access point or a joined hotspot): its interface and addresses. */
class NetworkLink(val interfaceName: String, private val addresses: Set<String>) {
    fun owns(host: String): Boolean = host in addresses
}
