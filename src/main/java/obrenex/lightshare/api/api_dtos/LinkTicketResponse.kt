/*
 * Link ticket reply: a ticket and link id with expiry, plus size, download and TTL caps and
 * defaults.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to empty or zero through the generated no-arg constructor, so a missing key
 * reads as 0 rather than null, and callers cannot tell an absent limit from a real zero.
 */
data class LinkTicketResponse(
    @field:SerializedName("ticket") val ticket: String = "",
    @field:SerializedName("linkId") val linkId: String = "",
    @field:SerializedName("expiresAt") val expiresAt: Long = 0L,
    @field:SerializedName("maxBytes") val maxBytes: Long = 0L,
    @field:SerializedName("maxDownloads") val maxDownloads: Int = 0,
    @field:SerializedName("maxTtlS") val maxTtlS: Long = 0L,
    @field:SerializedName("defaultDownloads") val defaultDownloads: Int = 0,
    @field:SerializedName("defaultTtlS") val defaultTtlS: Long = 0L,
) {
    override fun toString(): String =
        "InternetLinkTicketRes(ticket=$ticket, linkId=$linkId, expiresAt=$expiresAt, maxBytes=$maxBytes, maxDownloads=$maxDownloads, maxTtlS=$maxTtlS, defaultDownloads=$defaultDownloads, defaultTtlS=$defaultTtlS)"
}
