package obrenex.lightshare.nearby.p2p

/**
 * Translates ports for loopback hosts using the current port mappings.
 */
public object PortMapper {
  // Default ports
  private val ports = listOf(2291, 1975, 1972, 1973)

  /**
   * Only ever replaced as a whole; Volatile makes each new map visible to all threads.
   */
  @Volatile private var portMappings: Map<Int, Int> = emptyMap()

  fun getPorts(): List<Int> = ports

  val anyMapped: Boolean
    get() = portMappings.isNotEmpty()

  fun setPortMappings(mappings: Map<Int, Int>) {
    portMappings = mappings
  }

  fun clearPortMappings() {
    portMappings = emptyMap()
  }

  // Only 127.0.0.1 (optionally bracketed, zone id ignored) is remapped.
  fun mapPort(host: String, port: Int): Int {
    // Read once so the emptiness check and the lookup see the same map.
    val mappings = portMappings
    if (mappings.isNotEmpty() &&
      host.removePrefix("[").removeSuffix("]").substringBefore('%') == "127.0.0.1"
    ) {
      // Unmapped ports pass through, e.g. 1975 stays 1975 when only 2291 is mapped.
      return mappings[port] ?: port
    }
    return port
  }
}
