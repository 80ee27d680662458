/*
 * Normalizes usernames, sorts an identity string into email, username or invalid, and cleans free
 * text into one single-spaced line. Trimming strips only space, tab, CR and LF, and usernames are
 * lowercased by ASCII rules only.
 */
package obrenex.lightshare.internet

internal object IdentityParser {
    fun normalizeUsername(s: String): String {
        val trimmed = trimSpaces(s)
        return toLowerAscii(trimmed.removePrefix("@")).take(30)
    }

    fun parseIdentity(input: String): Contact {
        val trimmed = trimSpaces(input)
        val atIndex = trimmed.indexOf('@')
        // Only an '@' after the first character means email; a leading '@' is a username prefix,
        // so "@Bob" becomes Name("bob").
        if (atIndex > 0) return Contact.Email(trimmed.lowercase())
        val name = toLowerAscii(trimmed.removePrefix("@"))
        return if (usernamePattern.matches(name)) Contact.Name(name) else Contact.Invalid
    }

    fun cleanText(input: String): Outcome {
        val sb = StringBuilder()
        var i = 0
        while (i < input.length) {
            val cp = input.codePointAt(i)
            when {
                cp == '\t'.code || cp == '\n'.code || cp == '\r'.code -> sb.append(' ')
                // Control, format and private-use code points are dropped, while tabs and line
                // breaks become spaces that the collapse below merges.
                Character.getType(cp).toByte() in ignoredCategories -> Unit
                else -> sb.appendCodePoint(cp)
            }
            i += Character.charCount(cp)
        }
        val text = sb.toString().replace(whitespacePattern, " ").trim(' ')
        // The limit counts code points, not chars, so one emoji counts as one of the 64.
        return if (text.codePointCount(0, text.length) !in 1..64) {
            Outcome.Refused("BAD_REQUEST")
        } else {
            Outcome.Ok(text)
        }
    }

    private const val CONTROL: Byte = 15
    private const val FORMAT: Byte = 16
    private const val PRIVATE_USE: Byte = 18
    private val ignoredCategories = setOf(CONTROL, FORMAT, PRIVATE_USE)
    private val whitespacePattern = Regex("(?U)\\s+")
    private val usernamePattern = Regex("^[a-z0-9._-]{3,30}$")

    private fun trimSpaces(s: String): String = s.trim { it == ' ' || it == '\n' || it == '\r' || it == '\t' }

    private fun toLowerAscii(s: String): String = s.map { if (it in 'A'..'Z') it + ('a' - 'A') else it }.joinToString("")
}
