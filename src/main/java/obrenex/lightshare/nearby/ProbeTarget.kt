package obrenex.lightshare.nearby

/**
 * As a data class, two targets with equal fp and peripheralId compare equal.
 */
data class ProbeTarget(
    val fp: String,
    val peripheralId: String,
)
