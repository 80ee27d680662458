/*
 * Checkout-creation request body: loginToken is required, billingCountry may be null, and plan
 * defaults to null so callers may omit it.
 */
package obrenex.lightshare.api.api_dtos

data class CreateCheckoutAppReq(
    @field:com.google.gson.annotations.SerializedName("loginToken")
    val loginToken: String,
    @field:com.google.gson.annotations.SerializedName("billingCountry")
    val billingCountry: String?,
    @field:com.google.gson.annotations.SerializedName("plan")
    val plan: String? = null,
)
