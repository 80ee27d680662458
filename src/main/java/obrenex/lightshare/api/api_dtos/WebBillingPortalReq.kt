package obrenex.lightshare.api.api_dtos

/**
 * Only a loginToken is sent, and it must be non-null.
 */
data class WebBillingPortalReq(
    @field:com.b.a.a.b_2(a = "loginToken")
    val loginToken: String,
)
