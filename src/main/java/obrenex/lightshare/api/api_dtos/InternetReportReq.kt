package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Only details and offerId may be null; block has no default, so every caller must choose it.
 */
data class InternetReportReq(
    @b_2(a = "loginToken") val loginToken: String,
    @b_2(a = "userKey") val userKey: String,
    @b_2(a = "reason") val reason: String,
    @b_2(a = "details") val details: String?,
    @b_2(a = "context") val context: String,
    @b_2(a = "offerId") val offerId: String?,
    @b_2(a = "block") val block: Boolean,
)
