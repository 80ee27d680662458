/*
 * Gson request body that reports a user by key, with a reason, a context, an optional offer ID and
 * optional details, and a flag asking to also block.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetReportReq(
    @SerializedName("loginToken") val loginToken: String,
    @SerializedName("userKey") val userKey: String,
    @SerializedName("reason") val reason: String,
    @SerializedName("details") val details: String?,
    @SerializedName("context") val context: String,
    @SerializedName("offerId") val offerId: String?,
    @SerializedName("block") val block: Boolean,
)
