/*
 * Response body holding the refund status string for a refund request.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class RequestRefundRes(
    @field:SerializedName("refundStatus")
    var refundStatus: String
)
