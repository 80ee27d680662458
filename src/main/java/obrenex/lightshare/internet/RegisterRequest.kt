/*
 * Builds the JSON body a device sends to register, carrying its public key, platform, form factor
 * and app version.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Device registration payload. `pubkey_spki_b64` carries the device's public key as base64
 * SubjectPublicKeyInfo.
 */
@Serializable
data class RegisterRequest private constructor(
    @SerialName("pubkey_spki_b64") val pubkeySpkiB64: String,
    @SerialName("platform") val platform: String,
    @SerialName("form_factor") val formFactor: String,
    @SerialName("app_version") val appVersion: String,
    @SerialName("push_token") val pushToken: String? = null,
    @SerialName("caps") val caps: List<String> = defaultCaps,
) {
    /**
     * Callers can only use this constructor, since the primary one is private, so every request
     * built here sends a null push token and the default capability list.
     */
    constructor(
        pubkeySpkiB64: String,
        platform: String,
        formFactor: String,
        appVersion: String,
    ) : this(pubkeySpkiB64, platform, formFactor, appVersion, null, defaultCaps)

    /**
     * Both constructors share this one list.
     */
    companion object {
        // Capabilities announced when none are given.
        private val defaultCaps = listOf("ramp", "clipsync")
    }
}
