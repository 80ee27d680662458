package obrenex.lightshare.api.api_dtos

/**
 * checkoutUrl and sessionId are non-null; plan, discountPercent and gateway may be null.
 */
data class CreateCheckoutRes(
    @field:com.b.a.a.b_2(a = "checkoutUrl")
    val checkoutUrl: String,
    @field:com.b.a.a.b_2(a = "sessionId")
    val sessionId: String,
    @field:com.b.a.a.b_2(a = "plan")
    val plan: String?,
    @field:com.b.a.a.b_2(a = "discountPercent")
    val discountPercent: Int?,
    @field:com.b.a.a.b_2(a = "gateway")
    val gateway: String?,
)
