/*
 * Billing-portal reply: the portal URL and gateway, both typed non-null.
 */
package obrenex.lightshare.api.api_dtos

data class WebBillingPortalRes(
    @field:com.google.gson.annotations.SerializedName("url")
    val url: String,
    @field:com.google.gson.annotations.SerializedName("gateway")
    val gateway: String,
)
