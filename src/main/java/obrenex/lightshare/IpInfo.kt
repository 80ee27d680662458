/*
 * Holds one address entry with its name, interface kind and a mutable recommended flag.
 */
package obrenex.lightshare

data class IpInfo(
    val ip: String,
    val name: String?,
    var recommended: Boolean?,
    val isUsbLink: Boolean,
    val kind: InterfaceType,
)
