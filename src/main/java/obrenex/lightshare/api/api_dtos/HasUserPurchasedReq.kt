package obrenex.lightshare.api.api_dtos

/**
 * loginToken is required here, unlike the optional one in GetLocalizedPriceReq.
 */
data class HasUserPurchasedReq(
    @field:com.b.a.a.b_2(a = "loginToken")
    val loginToken: String,
)
