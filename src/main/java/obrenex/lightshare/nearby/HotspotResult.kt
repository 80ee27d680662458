/*
 * A hotspot attempt ends as either Hosted, with five network detail strings, or Failed with a
 * code.
 */
package obrenex.lightshare.nearby

// Outcome of bringing up a hotspot.
sealed interface HotspotResult {
    data class Hosted(
        val ssid: String,
        val psk: String,
        val sec: String,
        val ip: String,
        val fp: String
    ): HotspotResult

    /**
     * The code is required, while the message may be null.
     */
    data class Failed(
        val code: String, val msg: String?): HotspotResult
}
