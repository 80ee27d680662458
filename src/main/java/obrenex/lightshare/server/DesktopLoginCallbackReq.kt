package obrenex.lightshare.server

import kotlinx.serialization.Serializable

@Serializable
private data class DesktopLoginCallbackReq(
    val token: String? = null,
    val state: String? = null
)
