/*
 * Discount reply; because every field has a default, Kotlin emits a no-arg constructor, so Gson
 * reads absent keys as ineligible, zero percent and null reason and details.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class DiscountResponse(
    @field:SerializedName("eligible") val eligible: Boolean = false,
    @field:SerializedName("reason") val reason: String? = null,
    @field:SerializedName("percent") val percent: Int = 0,
    @field:SerializedName("dodo") val dodo: DodoDiscountDto? = null,
) {
    override fun toString(): String =
        "InternetDiscountRes(eligible=$eligible, reason=$reason, percent=$percent, dodo=$dodo)"
}
