/*
 * Holds a peer's self-description and builds it from nullable input. create runs the name through
 * sanitizeDeviceName and shortens or filters the other fields, so every instance made through
 * create has bounded sizes.
 */
package obrenex.lightshare.clipsync

data class LscInfo(
    val name: String,
    val platform: String,
    val formFactor: String,
    val appVersion: String,
    val caps: List<String>,
) {
    companion object {
        const val PROTOCOL_VERSION: Int = 1

        /**
         * Drops control, format and line or paragraph separator characters, so a tab or newline
         * vanishes rather than becoming a space. It collapses each run of other whitespace to one
         * space and never emits a leading one; for example, "  Living  Room " with a NUL inside
         * gives "Living Room".
         */
        fun sanitizeDeviceName(raw: String?): String {
            if (raw == null) return "Unknown device"
            val sb = StringBuilder()
            var pendingSeparator = false
            var i = 0
            while (i < raw.length) {
                val cp = raw.codePointAt(i)
                i += Character.charCount(cp)
                when (Character.getType(cp)) {
                    Character.LINE_SEPARATOR.toInt(), Character.PARAGRAPH_SEPARATOR.toInt(),
                    Character.CONTROL.toInt(), Character.FORMAT.toInt() -> continue
                }
                if (Character.isWhitespace(cp) || Character.isSpaceChar(cp)) {
                    pendingSeparator = true
                } else {
                    if (pendingSeparator && sb.isNotEmpty()) sb.append(' ')
                    pendingSeparator = false
                    sb.appendCodePoint(cp)
                }
            }
            val trimmed = sb.toString().trim()
            // The 64 limit counts code points, so a surrogate pair is never split; trimEnd removes
            // a space left at the cut.
            val capped = if (trimmed.codePointCount(0, trimmed.length) > 64)
                trimmed.substring(0, trimmed.offsetByCodePoints(0, 64)).trimEnd()
            else
                trimmed
            return if (capped.isEmpty()) "Unknown device" else capped
        }

        fun create(
            name: String?,
            platform: String?,
            formFactor: String?,
            appVersion: String?,
            caps: List<String>?,
        ): LscInfo {
            val clampedName = sanitizeDeviceName(name)
            val clampedFlavor = (platform ?: "").take(32)
            val clampedForm = (formFactor ?: "").take(32)
            val clampedApp = (appVersion ?: "").take(64)
            // Over-long capability names are dropped whole, not shortened, before the 16-entry
            // cap: 20 names with one of 40 chars keep the first 16 of the remaining 19.
            val clampedCaps = (caps ?: emptyList()).filter { it.length <= 32 }.take(16)
            return LscInfo(clampedName, clampedFlavor, clampedForm, clampedApp, clampedCaps)
        }
    }
}
