/*
 * Converts hotspot settings to and from a stored line, with idleTimeout written as "1" or "0".
 */
package obrenex.lightshare.nearby

/**
 * Original hotspot settings, stored as one tab-separated line.
 */
data class TetherConfig(
    val ssid: String,
    val passphrase: String,
    val band: String,
    val idleTimeout: Boolean
) {
    /**
     * The field order must match the indexes that parse reads. A tab inside any value would shift
     * the fields when parsed.
     */
    fun serialize(): String =
        listOf(ssid, passphrase, band, if (idleTimeout) "1" else "0").joinToString("\t")

    override fun toString(): String =
        "TetherOriginal(ssid=$ssid, passphrase=$passphrase, band=$band, idleTimeout=$idleTimeout)"

    companion object {
        fun parse(stored: String?): TetherConfig? {
            val parts = stored?.split('\t') ?: return null
            // Null input, fewer than four fields or a blank ssid give null. Extra fields are
            // ignored, and any flag other than "1" reads as false.
            if (parts.size < 4 || parts[0].isBlank()) return null
            return TetherConfig(parts[0], parts[1], parts[2], parts[3] == "1")
        }
    }
}
