package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Every field has a default, so a no-argument instance has an empty ticket, expiresAt 0, relation
 * "request" and payer "receiver".
 */
data class InternetSendTicketRes(
    @b_2(a = "ticket") val ticket: String = "",
    @b_2(a = "expiresAt") val expiresAt: Long = 0L,
    @b_2(a = "relation") val relation: String = "request",
    @b_2(a = "payer") val payer: String = "receiver",
    @b_2(a = "recipientCanPay") val recipientCanPay: Boolean? = null,
    @b_2(a = "autoAccept") val autoAccept: Boolean = false,
    @b_2(a = "recipient") val recipient: PersonCardDto? = null,
    @b_2(a = "devices") val devices: List<PersonDeviceDto>? = null,
)
