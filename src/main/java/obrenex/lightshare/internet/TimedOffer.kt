package obrenex.lightshare.internet

import obrenex.lightshare.api.api_dtos.InternetSendTicketRes

/**
 * An offer paired with a timestamp.
 */
class TimedOffer(
    val offer: InternetSendTicketRes,
    val timestamp: Long,
    val handled: Boolean,
)
