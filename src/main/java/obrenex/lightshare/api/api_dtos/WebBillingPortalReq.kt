/*
 * Billing-portal request body carrying only the required login token.
 */
package obrenex.lightshare.api.api_dtos

data class WebBillingPortalReq(
    @field:com.google.gson.annotations.SerializedName("loginToken")
    val loginToken: String,
)
