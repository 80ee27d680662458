package obrenex.lightshare.ui.components

import androidx.compose.ui.unit.dp
import java.net.URI
import java.text.BreakIterator
import java.util.Locale
import obrenex.lightshare.ApiConfig

internal object Initials {
    val thickSpacing = 2.dp
    val thinSpacing = 1.dp

    /**
     * Only return the avatar URL if it is https, has no user info, uses the default port
     * and is on the same host as the configured backend.
     */
    fun secureUrlOf(raw: String?): String? = validHttpsUrl(raw, ApiConfig.baseUrl)

    private fun validHttpsUrl(raw: String?, allowed: String): String? {
        if (raw == null || raw.isBlank()) return null
        val uri = runCatching { URI(raw) }.getOrNull() ?: return null
        // A configured base URL without a host rejects every avatar.
        val allowedHost = runCatching { URI(allowed).host }.getOrNull() ?: return null
        // Relative or opaque URIs have no host and are rejected.
        val sameHost = uri.host != null && uri.host.equals(allowedHost, ignoreCase = true)
        val allowedScheme = uri.scheme.equals("https", ignoreCase = true)
        val hasUserInfo = uri.rawUserInfo != null
        // Port -1 means none was written, so the https default applies.
        val allowedPort = uri.port == -1 || uri.port == 443
        return if (allowedScheme && sameHost && !hasUserInfo && allowedPort) raw else null
    }

    /**
     * Avatar text for a user: the first characters of up to two words of the name,
     * else the first character of the username without a leading "@".
     */
    fun initialsOf(
        name: String?,
        username: String?,
    ): String {
        // A null or blank name yields an empty list, so the username is used instead.
        val match = (name ?: "").trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (match.isNotEmpty()) {
            // For "ada lovelace king" this gives "AL".
            val uname = match.take(2).joinToString("") { it.firstGrapheme() }
            return uname.uppercase(Locale.ROOT)
        }

        val uname = (username ?: "").trim().removePrefix("@")
        if (uname.isEmpty()) return ""
        return uname.firstGrapheme().uppercase(Locale.ROOT)
    }

    /** Returns the first user-perceived character so surrogate pairs aren't split. */
    private fun String.firstGrapheme(): String {
        val iterator = BreakIterator.getCharacterInstance(Locale.ROOT)
        iterator.setText(this)
        val boundary = iterator.next()
        // DONE only occurs for an empty string, which is returned as is.
        return if (boundary == BreakIterator.DONE) this else substring(0, boundary)
    }
}
