package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.SendTicketResponse

/**
 * An offer paired with a timestamp.
 */
class TimedOffer(
    val offer: SendTicketResponse,
    val timestamp: Long,
    val handled: Boolean,
)
