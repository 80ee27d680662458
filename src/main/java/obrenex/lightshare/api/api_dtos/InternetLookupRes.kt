/*
 * Gson response body holding an optional list of person cards.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetLookupRes(
    @SerializedName("results") val results: List<PersonCardDto>? = null,
)
