/*
 * Serializable record of a device keyed by its certificate fingerprint. Its trust status defaults
 * to TOFU, and first- and last-seen times are in epoch milliseconds.
 */
package obrenex.lightshare.security

import kotlinx.serialization.Serializable

@Serializable
data class TrustedDevice(
    val fp: String,
    val name: String,
    val consentId: String? = null,
    val os: String? = null,
    val status: TrustStatus = TrustStatus.TOFU,
    val firstSeenEpochMs: Long,
    val lastSeenEpochMs: Long
) {
    // Creates a device record without a consent id.
    constructor(
        fp: String,
        name: String,
        os: String?,
        status: TrustStatus,
        firstSeenEpochMs: Long,
        lastSeenEpochMs: Long
    ) : this(fp, name, null, os, status, firstSeenEpochMs, lastSeenEpochMs)
}
