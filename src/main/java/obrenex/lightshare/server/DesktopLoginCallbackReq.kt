/*
 * Serializable body with optional token and state strings, null when missing.
 */
package obrenex.lightshare.server

import kotlinx.serialization.Serializable

@Serializable
internal data class DesktopLoginCallbackReq(
    val token: String? = null,
    val state: String? = null
)
