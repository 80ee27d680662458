/*
 * Gson response body for a send request, carrying a ticket string with its expiry, the relation
 * and payer, the recipient's card and devices, and an auto-accept flag.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * fields absent from the JSON keep these values, for example relation "request" and payer
 * "receiver", while recipientCanPay stays null.
 */
data class InternetSendTicketRes(
    @SerializedName("ticket") val ticket: String = "",
    @SerializedName("expiresAt") val expiresAt: Long = 0L,
    @SerializedName("relation") val relation: String = "request",
    @SerializedName("payer") val payer: String = "receiver",
    @SerializedName("recipientCanPay") val recipientCanPay: Boolean? = null,
    @SerializedName("autoAccept") val autoAccept: Boolean = false,
    @SerializedName("recipient") val recipient: PersonCardDto? = null,
    @SerializedName("devices") val devices: List<SendTicketDeviceDto>? = null,
)
