/*
 * Gson response body whose two flags say whether the report and the block took effect; both
 * default to false.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetReportRes(
    @SerializedName("reported") val reported: Boolean = false,
    @SerializedName("blocked") val blocked: Boolean = false,
)
