package obrenex.lightshare.utils

import obrenex.lightshare.network.SettingsStore

object Redactor {
    // The log store flips this on once its directory is ready.
    @Volatile
    private var enabled = false
    // Fixed secret values mapped to their display replacement; refreshed on a throttle.
    private val replacements = HashMap<String, String>()
    /**
     * Time the last refresh started; zero, so the first redact after enable() refreshes.
     */
    private var lastRedactMillis = 0L
    /**
     * Re-entry guard: registerSecrets() is called from redact() and from the log reader.
     */
    private var redacting = false

    /**
     * Runs of 15 or more digits not touching a word character or dot, e.g. "123456789012345"
     * becomes "[number]" but "v1.123456789012345" is kept.
     */
    private val longNumberPattern = Regex("(?<![\\w.])\\d{15,}(?![\\w.])")
    private val emailPattern = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    // Key names compare case-insensitively. Quotes may precede or follow the separator,
    // optionally backslash-escaped.
    private val secretPattern = Regex(
        "(?i)\\b(licen[cs]e_?key|licen[cs]e|our_?uid|uid|user_?id|consent_?id|" +
            "login_?token|logout_?token|fcm_?token|apns_?token|purchase_?token|" +
            "id_?token|access_?token|refresh_?token|token|password|passphrase|psk|secret|" +
            "authorization|x-ls-signature|x-ls-nonce|" +
            "signature|sig|jwt|ticket|ent|" +
            "wrapped_?kt|wrapped_?key|wrapped|k_t|" +
            "username|display_?name|device_?name|query|email)" +
            "(\\\\?[\"']?\\s*[:=]\\s*\\\\?[\"']?(?:Bearer\\s+)?)" +
            "(\\[[a-z ]+]|[^\\s\"'\\\\,;)}\\]]+)"
    )
    private val jwtPattern = Regex("\\beyJ[A-Za-z0-9_-]{8,}\\.[A-Za-z0-9_-]{8,}\\.[A-Za-z0-9_-]{8,}")
    private val signedUrlPattern = Regex("(?i)(https?://[^\\s\"'?]+)\\?[^\\s\"']*(?:x-amz-|sig=|signature=)[^\\s\"']*")
    private val shareLinkPattern =
        Regex("(/d/)[A-Za-z0-9_-]{22}(?:#[A-Za-z0-9_-]*)?")
    // A 43-character base64url run after '#', not followed by further base64url characters.
    private val linkKeyPattern =
        Regex("#[A-Za-z0-9_-]{43}(?![A-Za-z0-9_-])")
    private val wrappedKeyPattern =
        Regex("(?i)(\\\\?\"(?:wraps|wrapped|wrapped_key|wrapped_kt|receiver_key|link_secret_wrapped)\\\\?\"\\s*:\\s*)\\{(?:[^{}]|\\{[^{}]*})*}")
    private val mentionPattern = Regex("(?<![\\w.@])@[a-z0-9._-]{3,30}(?![\\w@-])")


    // Called by the log store once its directory is set.
    fun enable() {
        enabled = true
    }

    // Applies the cached secret substitutions, then the regex patterns.
    fun redact(input: String): String {
        // Refreshes at most once per 60 s, counted from when the last refresh started.
        if (enabled && System.currentTimeMillis() - lastRedactMillis > 60_000) {
            registerSecrets()
        }
        var result = input
        // Exact cached values are masked first, so they are hidden even where no key name comes
        // before them.
        for ((secret, replacement) in replacements) {
            if (result.contains(secret)) {
                result = result.replace(secret, replacement)
            }
        }
        result = jwtPattern.replace(result, "[jwt]")
        result = signedUrlPattern.replace(result, "$1?[redacted]")
        // Runs before linkKeyPattern because this match also takes the link's '#' fragment.
        result = shareLinkPattern.replace(result, "$1[link]")
        result = linkKeyPattern.replace(result, "#[redacted]")
        result = wrappedKeyPattern.replace(result, "$1[redacted]")
        // Bracketed placeholders match the value group, so "token=[jwt]" becomes
        // "token=[redacted]".
        result = secretPattern.replace(result, "$1$2[redacted]")
        result = longNumberPattern.replace(result, "[number]")
        result = emailPattern.replace(result, "[email]")
        // Runs after emailPattern, so addresses are already "[email]" and are not read as
        // mentions.
        result = mentionPattern.replace(result, "@[username]")
        return result
    }

    // Refreshes the cached secret values from the account settings; does nothing until
    // enabled or while a refresh is already running. Each lookup fails on its own.
    fun registerSecrets() {
        if (!enabled || redacting) return
        redacting = true
        // Stamped before the lookups, so a failed refresh still waits the full 60 s.
        lastRedactMillis = System.currentTimeMillis()
        try {
            fun addReplacement(key: String?, replacement: String) {
                // Values under 4 characters are skipped, since masking them would hit unrelated
                // text.
                if (key != null && key.length >= 4) replacements[key] = replacement
            }
            kotlin.runCatching { addReplacement(SettingsStore.licenseKey, "[license key]") }
            kotlin.runCatching { addReplacement(SettingsStore.uid, "[uid]") }
            kotlin.runCatching { addReplacement(SettingsStore.ourUid, "[uid]") }
            kotlin.runCatching { addReplacement(SettingsStore.loginToken, "[token]") }
            kotlin.runCatching { addReplacement(SettingsStore.logoutToken, "[token]") }
            kotlin.runCatching { addReplacement(SettingsStore.nearbyHotspotPassword, "[password]") }
            kotlin.runCatching {
                val email = SettingsStore.email
                if (!email.isNullOrEmpty()) {
                    addReplacement(email, "[email]")
                    // The email's SHA-256 hex is also masked, as "[uid]".
                    addReplacement(sha256Hex(email), "[uid]")
                }
            }
        } finally {
            redacting = false
        }
    }

}
