/*
 * Single flag telling whether a discount was applied, false by default.
 */
package obrenex.lightshare.api.api_dtos

data class DodoDiscountDto(
    @field:com.google.gson.annotations.SerializedName("applied") val applied: Boolean = false,
)
