/*
 * Gson request body carrying the login token plus optional settings, where each null setting is
 * left out of the JSON under Gson's default null handling.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetSettingsReq(
    @SerializedName("loginToken") val loginToken: String,
    @SerializedName("discoverableByEmail") val discoverableByEmail: Boolean? = null,
    @SerializedName("requestsFrom") val requestsFrom: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
)
