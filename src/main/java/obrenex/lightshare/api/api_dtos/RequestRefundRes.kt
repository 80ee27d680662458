package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Equality and hashCode rest only on the mutable refundStatus.
 */
data class RequestRefundRes(
    @field:b_2(a = "refundStatus")
    var refundStatus: String
)
