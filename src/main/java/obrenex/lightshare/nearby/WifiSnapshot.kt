package obrenex.lightshare.nearby

/**
 * previousProfile defaults to null, so callers that don't track connection profiles can leave it
 * out.
 */
data class WifiSnapshot(
    /** Interface identifier the controller drives. */
    val device: String,
    val portName: String,
    val wasPoweredOn: Boolean,
    /** Whether the interface was already associated to a network when the snapshot was taken. */
    val wasAssociated: Boolean,
    val previousSsid: String?,
    /** IP address on the pre-join network. */
    val previousIp: String?,
    /** Connection profile the interface was using. */
    val previousProfile: String? = null
)
