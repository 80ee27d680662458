package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Every field has a zero default, so a 0 limit or expiry may mean the value was never set. Check
 * before treating it as a real limit.
 */
data class LinkTicketResponse(
    @field:b_2(a = "ticket") val ticket: String = "",
    @field:b_2(a = "linkId") val linkId: String = "",
    @field:b_2(a = "expiresAt") val expiresAt: Long = 0L,
    @field:b_2(a = "maxBytes") val maxBytes: Long = 0L,
    @field:b_2(a = "maxDownloads") val maxDownloads: Int = 0,
    @field:b_2(a = "maxTtlS") val maxTtlS: Long = 0L,
    @field:b_2(a = "defaultDownloads") val defaultDownloads: Int = 0,
    @field:b_2(a = "defaultTtlS") val defaultTtlS: Long = 0L,
) {
    override fun toString(): String =
        "InternetLinkTicketRes(ticket=$ticket, linkId=$linkId, expiresAt=$expiresAt, maxBytes=$maxBytes, maxDownloads=$maxDownloads, maxTtlS=$maxTtlS, defaultDownloads=$defaultDownloads, defaultTtlS=$defaultTtlS)"
}
