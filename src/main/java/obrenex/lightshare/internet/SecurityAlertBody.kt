package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * Payload of a relay security push: the alert [kind] and the time [at] it was raised (0 when absent).
 */
@Serializable
internal data class SecurityAlertBody(val kind: String, val at: Long = 0L)
