package obrenex.lightshare.update

/**
 * Compares two release versions in the form `a.b.c`.
 */
object VersionComparator {

    /** True when [candidate] is a strictly newer version than [installed]. */
    fun isNewerVersion(candidate: String, installed: String): Boolean {
        val a = parseVersion(candidate)
        val b = parseVersion(installed)
        for (i in 0 until 3) {
            // The first differing part decides, numerically: 1.10.0 is newer than 1.9.9.
            if (a[i] != b[i]) return a[i] > b[i]
        }
        // Equal versions are not newer.
        return false
    }

    /**
     * Parse `a.b.c` into numeric parts. Missing or non-numeric parts become 0 so a version like
     * `1.2` reads as 1.2.0 and never crashes a comparison. A pre-release or build suffix after any
     * segment (e.g. `1.2.3-rc1`) is ignored.
     */
    private fun parseVersion(version: String): IntArray {
        return version.trim().substringBefore('-').substringBefore('+')
            .split('.')
            .let { parts ->
                IntArray(3) { index -> parts.getOrNull(index)?.toIntOrNull() ?: 0 }
            }
    }
}
