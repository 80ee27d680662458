package obrenex.lightshare.api.api_dtos

/**
 * Both fields are non-null here, unlike gateway in the checkout and price responses.
 */
data class WebBillingPortalRes(
    @field:com.b.a.a.b_2(a = "url")
    val url: String,
    @field:com.b.a.a.b_2(a = "gateway")
    val gateway: String,
)
