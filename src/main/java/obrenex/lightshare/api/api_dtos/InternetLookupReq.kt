package obrenex.lightshare.api.api_dtos

/**
 * Request body for an internet lookup: the login token plus the query text.
 */
data class InternetLookupReq(
    @com.google.gson.annotations.SerializedName("loginToken") val loginToken: String,
    @com.google.gson.annotations.SerializedName("query") val query: String,
)
