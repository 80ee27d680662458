package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

/**
 * Frame delivered through the relay: its type [t], the sender [from], the inner [frame] and, optionally,
 * the relay's offer [meta].
 */
@Serializable
data class RelayedFrame(val t: String, val from: String, val frame: ClientFrame, val meta: OfferMeta? = null)
