/*
 * Purchase-status request body carrying only the required login token.
 */
package obrenex.lightshare.api.api_dtos

data class HasUserPurchasedReq(
    @field:com.google.gson.annotations.SerializedName("loginToken")
    val loginToken: String,
)
