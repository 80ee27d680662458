package obrenex.lightshare.ui.internet

import obrenex.lightshare.api.api_dtos.PersonCardDto
import obrenex.lightshare.internet.IncomingOffer

/** What a report is opened for: a card and, optionally, an offer. */
data class ReportTarget(
    val card: PersonCardDto,
    val offer: IncomingOffer? = null,
)
