/*
 * Value object pairing a fingerprint with a peripheral id, compared by both fields.
 */
package obrenex.lightshare.nearby

data class ProbeTarget(
    val fingerprint: String,
    val peripheralId: String,
)
