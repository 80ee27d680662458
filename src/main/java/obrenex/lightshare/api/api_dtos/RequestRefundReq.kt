package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Both fields are private; reason may be null, loginToken not.
 */
data class RequestRefundReq(
    @field:b_2(a = "loginToken") private val loginToken: String,
    @field:b_2(a = "reason") private val reason: String?) {
}
