package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * Frame exchanged with the relay hub. [t] carries the frame type; the remaining fields are optional
 * and depend on that type.
 */
@Serializable
data class HubFrame(
    val t: String,
    val body: String? = null,
    val from: String? = null,
    val frame: ClientFrame? = null,
    val meta: OfferMeta? = null,
)
