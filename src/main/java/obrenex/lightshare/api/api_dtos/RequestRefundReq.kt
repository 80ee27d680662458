/*
 * Request body for a refund: the login token and an optional reason.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class RequestRefundReq(
    @field:SerializedName("loginToken") private val loginToken: String,
    @field:SerializedName("reason") private val reason: String?) {
}
