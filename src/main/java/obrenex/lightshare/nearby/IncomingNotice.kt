package obrenex.lightshare.nearby

/** Notice about an incoming request from a nearby device. */
data class IncomingNotice @JvmOverloads constructor(
    val from: NearbyInfo,
    val accepted: Boolean,
    val failed: Boolean = false,
)
