package obrenex.lightshare.api.api_dtos

/**
 * Only countryCode is required; plan and loginToken default to null when omitted.
 */
data class GetLocalizedPriceReq(
    @field:com.b.a.a.b_2(a = "countryCode")
    val countryCode: String,
    @field:com.b.a.a.b_2(a = "plan")
    val plan: String? = null,
    @field:com.b.a.a.b_2(a = "loginToken")
    val loginToken: String? = null,
)
