/*
 * Checkout-creation reply: checkoutUrl and sessionId are typed non-null, while plan,
 * discountPercent and gateway are nullable, so callers must handle their absence.
 */
package obrenex.lightshare.api.api_dtos

data class CreateCheckoutRes(
    @field:com.google.gson.annotations.SerializedName("checkoutUrl")
    val checkoutUrl: String,
    @field:com.google.gson.annotations.SerializedName("sessionId")
    val sessionId: String,
    @field:com.google.gson.annotations.SerializedName("plan")
    val plan: String?,
    @field:com.google.gson.annotations.SerializedName("discountPercent")
    val discountPercent: Int?,
    @field:com.google.gson.annotations.SerializedName("gateway")
    val gateway: String?,
)
