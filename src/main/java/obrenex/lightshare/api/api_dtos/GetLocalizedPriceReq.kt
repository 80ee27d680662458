/*
 * Price lookup request keyed by a required country code; plan and loginToken default to null and
 * can be left out.
 */
package obrenex.lightshare.api.api_dtos

data class GetLocalizedPriceReq(
    @field:com.google.gson.annotations.SerializedName("countryCode")
    val countryCode: String,
    @field:com.google.gson.annotations.SerializedName("plan")
    val plan: String? = null,
    @field:com.google.gson.annotations.SerializedName("loginToken")
    val loginToken: String? = null,
)
