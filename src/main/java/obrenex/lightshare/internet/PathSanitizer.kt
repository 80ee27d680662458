/*
 * Checks that a relative path is already well formed, and separately rewrites each slash-separated
 * segment into a name Windows-style filesystems accept. The check rejects bad input; the rewrite
 * repairs it.
 */
package obrenex.lightshare.internet

import java.text.Normalizer

internal object PathSanitizer {
    fun isSafeRelativePath(s: String): Boolean {
        if (s.isEmpty() || s.startsWith("/") || drivePrefix.containsMatchIn(s)) return false
        if (s.any { it.code < 0x20 || it.code == 0x7F }) return false
        if (!Normalizer.isNormalized(s, Normalizer.Form.NFC)) return false
        if (!hasValidSurrogates(s)) return false
        // split keeps empty pieces, so "a//b" and a trailing slash fail like '.' and '..'.
        return s.split('/').none { it.isEmpty() || it == "." || it == ".." }
    }

    fun sanitizePath(s: String): String = s.split('/').joinToString("/") { sanitizeSegment(it) }

    private fun sanitizeSegment(s: String): String {
        val replaced = s.map { if (it in "<>:\"|?*\\") '_' else it }.joinToString("")
        // Trailing dots and spaces go first, so ".." becomes "_" and "con." becomes "con", which
        // the reserved check turns into "_con".
        val trimmed = replaced.trimEnd('.', ' ').ifEmpty { "_" }
        return if (reservedNames.matches(trimmed)) "_$trimmed" else trimmed
    }

    private fun hasValidSurrogates(s: String): Boolean {
        for (i in s.indices) {
            val c = s[i]
            if (!c.isSurrogate()) continue
            if (c.isHighSurrogate()) {
                // Each high surrogate needs a low one after it, and each low one a high one before
                // it.
                if (s.getOrNull(i + 1)?.isLowSurrogate() != true) return false
            } else if (s.getOrNull(i - 1)?.isHighSurrogate() != true) {
                return false
            }
        }
        return true
    }

    private val drivePrefix = Regex("^[A-Za-z]:")
    private val reservedNames = Regex("^(CON|PRN|AUX|NUL|COM[0-9]|LPT[0-9])(\\..*)?$", RegexOption.IGNORE_CASE)
}
