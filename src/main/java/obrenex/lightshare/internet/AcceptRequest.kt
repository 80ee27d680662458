package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * Request body for an accept call.
 */
@Serializable
data class AcceptRequest(
  val takeover: Boolean? = null,
)
