package obrenex.lightshare.api.api_dtos

/**
 * billingCountry must be passed but may be null; plan may be omitted.
 */
data class CreateCheckoutAppReq(
    @field:com.b.a.a.b_2(a = "loginToken")
    val loginToken: String,
    @field:com.b.a.a.b_2(a = "billingCountry")
    val billingCountry: String?,
    @field:com.b.a.a.b_2(a = "plan")
    val plan: String? = null,
)
