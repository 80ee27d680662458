/*
 * Pairs a network adapter's name with one address string on it.
 */
package obrenex.lightshare.nearby

public data class InterfaceAddress(
    public val adapterName: String,
    public val address: String,
)
