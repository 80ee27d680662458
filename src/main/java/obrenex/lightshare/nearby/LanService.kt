/*
 * Holds a discovered LAN service's txtFp value and IP address; either may be null.
 */
package obrenex.lightshare.nearby

public data class LanService(
    public val txtFp: String?,
    public val ip: String?,
)
