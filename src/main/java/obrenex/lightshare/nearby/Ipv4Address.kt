package obrenex.lightshare.nearby

/** Dotted IPv4 addresses as the Wi-Fi join compares them. */
object Ipv4Address {
    fun isValid(text: String): Boolean = parse(text) != null

    /** Whether both addresses are in one /24, the size of the networks a hotspot hands out. */
    fun isSameSubnet(a: String, b: String): Boolean {
        val first = parse(a) ?: return false
        val second = parse(b) ?: return false
        return first.take(3) == second.take(3)
    }

    private fun parse(text: String): List<Int>? =
        text.split('.').takeIf { it.size == 4 }?.map { part -> part.toIntOrNull()?.takeIf { it in 0..255 } ?: return null }
}
