package obrenex.lightshare.clipsync

/** A device that can be paired with. */
data class PairTarget(
    // The device's fingerprint.
    val fp: String,
    // The advertised name.
    val name: String,
    // Addresses the device can be reached at.
    val addresses: List<String>,
    // Whether this is our own device.
    val ownDevice: Boolean,
)
