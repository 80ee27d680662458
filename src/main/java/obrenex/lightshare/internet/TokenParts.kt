package obrenex.lightshare.internet

/**
 * Client-side token decomposition. Token validation lives on
 * [RequestSigner]; this type slices the prefix / suffix around the first '.'.
 */
public object TokenParts {
    /** The part before the first '.', or null for an invalid token. */
    public fun prefix(token: String): String? =
        token.takeIf { RequestSigner.isValidToken(it) }?.substringBefore('.')

    /** The part after the first '.', or null for an invalid token. */
    public fun suffix(token: String): String? =
        token.takeIf { RequestSigner.isValidToken(it) }?.substringAfter('.')

    /**
     * Anchored, so it matches exactly 22 characters from letters, digits, '_' and '-', with
     * nothing around them.
     */
    private val PATTERN = Regex("^[A-Za-z0-9_-]{22}$")

    public fun isWellFormed(s: String): Boolean = PATTERN.matches(s)
}
