package obrenex.lightshare.internet

/**
 * Reconciles a stored licence key with a freshly obtained one, given the cached marker.
 */
object LicenceResolver {

    /**
     * The licence key to use and the marker to cache. A supplied key that differs from the cached
     * one is kept with no marker; otherwise the obtained key is used and the marker is refreshed
     * with that key and a new expiry.
     */
    @JvmStatic
    fun resolveLicence(
        key: String?,
        marker: LicenceMarker?,
        keyId: String,
        licenseKey: String,
        now: Long,
    ): Outcome {
        // A null marker counts as differing, so any supplied key is kept then. Example: key "b"
        // with cached "a" gives Outcome("b", null).
        if (key != null && key != marker?.licenseKey) {
            return Outcome(key, null)
        }
        // Reached when no key is supplied or it equals the cached one; now 1000 gives expiry
        // 260200.
        return Outcome(licenseKey, LicenceMarker(keyId, licenseKey, now + MARKER_TTL_SECONDS))
    }

    /**
     * A null marker means nothing should be cached.
     */
    data class Outcome(val licenseKey: String?, val marker: LicenceMarker?)

    /**
     * Drops the supplied key when it is the cached licence key and keeps any other; nothing is
     * cached.
     */
    @JvmStatic
    fun keepIfChanged(key: String?, marker: LicenceMarker?): Outcome =
        Outcome(licenseKey = if (key != marker?.licenseKey) key else null, marker = null)

    /**
     * The cached licence key when no key is supplied and the marker matches the given key id and
     * has not expired. Null otherwise.
     */
    @JvmStatic
    fun findExpiredKey(
        key: String?,
        marker: LicenceMarker?,
        keyId: String?,
        now: Long,
    ): String? = marker
        ?.takeIf {
            // A null key id never matches, and an expiry equal to now counts as expired.
            key == null && keyId != null && it.keyId == keyId && !isExpired(it, now)
        }
        ?.licenseKey

    /** Whether the marker's expiry has passed. */
    @JvmStatic
    fun isExpired(marker: LicenceMarker, now: Long): Boolean = marker.expiresAt <= now

    /**
     * Whether an obtained licence key that differs from the cached one should replace it: only
     * when the supplied key is absent or is the cached one.
     */
    @JvmStatic
    fun shouldReplace(key: String?, licenseKey: String?, marker: LicenceMarker?): Boolean =
        marker != null &&
            licenseKey != null &&
            licenseKey != marker.licenseKey &&
            (key == null || key == marker.licenseKey)

    /** Whether the key is non-null and differs from the other. */
    @JvmStatic
    fun isDifferent(key: String?, other: String?): Boolean = key != null && key != other

    /** How long a refreshed marker stays valid. */
    const val MARKER_TTL_SECONDS = 3L * 24 * 60 * 60
}
