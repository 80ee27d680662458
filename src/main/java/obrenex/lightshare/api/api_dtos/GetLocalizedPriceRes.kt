package obrenex.lightshare.api.api_dtos

/**
 * amount, currency and countryUsed are non-null; plan, discountedAmount and gateway may be null,
 * so check before use.
 */
data class GetLocalizedPriceRes(
    @field:com.b.a.a.b_2(a = "amount")
    val amount: Int,
    @field:com.b.a.a.b_2(a = "currency")
    val currency: String,
    @field:com.b.a.a.b_2(a = "countryUsed")
    val countryUsed: String,
    @field:com.b.a.a.b_2(a = "plan")
    val plan: String?,
    @field:com.b.a.a.b_2(a = "discountedAmount")
    val discountedAmount: Int?,
    @field:com.b.a.a.b_2(a = "gateway")
    val gateway: String?,
)
