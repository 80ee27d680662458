package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * A subscription licence kept on this device: the account it belongs to ([keyId], the user key),
 * the licence key and when the marker stops being valid (seconds).
 */
@Serializable
data class LicenceMarker(val keyId: String, val licenseKey: String, val expiresAt: Long)
