/*
 * Holds one peer's name, address, port and TXT values. Equality and hashing use only hostAddress,
 * so two records for the same host are equal whatever their name or port.
 */
package obrenex.lightshare.server

data class DiscoveredDevice(val name: String?, val hostAddress: String?, val port: Int, val txtFp: String?, private val txtVersion: String?) {

    /**
     * Address-only form that defaults the port to 1984, the same value as JmDnsHelper.PORT.
     */
    constructor(hostAddress: String?): this(name = null, hostAddress = hostAddress, port = 1984, txtFp = null, txtVersion = null)

    override fun toString(): String {
        return "DiscoveredDevice{" +
                "name='" + name + '\'' +
                ", hostAddress='" + hostAddress + '\'' +
                ", port=" + port +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoveredDevice) return false
        return hostAddress == other.hostAddress
    }

    override fun hashCode(): Int {
        return hostAddress?.hashCode() ?: 0
    }
}
