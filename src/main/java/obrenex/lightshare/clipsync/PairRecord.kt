package obrenex.lightshare.clipsync

import java.security.MessageDigest
import java.util.Base64
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from JSON; fp, spki_b64, name and paired_at are required.
 */
@Serializable
data class PairRecord(
    @SerialName("v") val version: Int = 1,
    /** SHA-256(SPKI) base64url (no padding). */
    @SerialName("fp") val fingerprint: String,
    /** base64 of the raw SubjectPublicKeyInfo bytes. */
    @SerialName("spki_b64") val spkiBase64: String,
    @SerialName("name") val deviceName: String,
    val platform: String = "",
    @SerialName("form_factor") val formFactor: String = "",
    @SerialName("app_version") val appVersion: String = "",
    val caps: List<String> = emptyList(),
    @SerialName("paired_at") val pairedAt: Long,
    val via: String = "lan",
    val lan: List<String> = emptyList(),
    val paused: Boolean = false,
    @SerialName("partner_paused") val partnerPaused: Boolean = false,
    @SerialName("last_session_at") val lastSessionAt: Long? = null,
    @SerialName("last_applied_key") val lastAppliedKey: String? = null,
) {
    /** Last session time, falling back to the pairing time. */
    val lastActiveAt: Long get() = lastSessionAt ?: pairedAt

    companion object {
        const val STABLE_FLAG: Int = 0x100

        /** True if [expected] is the base64url SHA-256 of the decoded [spkiBase64]; false on any error. */
        fun matchesDigest(expected: String, spkiBase64: String): Boolean = runCatching {
            // Standard alphabet, not URL-safe: a '-' or '_' in the input throws, and runCatching
            // turns that into false.
            val bytes = Base64.getDecoder().decode(spkiBase64)
            // A 32-byte digest encodes to 43 characters without padding, so a padded expected
            // value never matches.
            val actual = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes))
            expected == actual
        }.getOrDefault(false)
    }
}
