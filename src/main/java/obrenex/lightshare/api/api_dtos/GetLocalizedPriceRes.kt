/*
 * Localized price reply: an integer amount with its currency and the country used, plus a nullable
 * plan, discounted amount and gateway.
 */
package obrenex.lightshare.api.api_dtos

/**
 * Only amount, currency and countryUsed are typed non-null.
 */
data class GetLocalizedPriceRes(
    @field:com.google.gson.annotations.SerializedName("amount")
    val amount: Int,
    @field:com.google.gson.annotations.SerializedName("currency")
    val currency: String,
    @field:com.google.gson.annotations.SerializedName("countryUsed")
    val countryUsed: String,
    @field:com.google.gson.annotations.SerializedName("plan")
    val plan: String?,
    @field:com.google.gson.annotations.SerializedName("discountedAmount")
    val discountedAmount: Int?,
    @field:com.google.gson.annotations.SerializedName("gateway")
    val gateway: String?,
)
