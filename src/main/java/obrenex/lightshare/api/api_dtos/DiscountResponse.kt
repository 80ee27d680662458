package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * The defaults read as not eligible at 0 percent, with reason and dodo null.
 */
data class DiscountResponse(
    @field:b_2(a = "eligible") val eligible: Boolean = false,
    @field:b_2(a = "reason") val reason: String? = null,
    @field:b_2(a = "percent") val percent: Int = 0,
    @field:b_2(a = "dodo") val dodo: DodoDiscountDto? = null,
) {
    override fun toString(): String =
        "InternetDiscountRes(eligible=$eligible, reason=$reason, percent=$percent, dodo=$dodo)"
}
