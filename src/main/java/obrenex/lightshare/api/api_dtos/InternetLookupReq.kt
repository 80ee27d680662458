package obrenex.lightshare.api.api_dtos

/**
 * Request body for an internet lookup: the login token plus the query text.
 */
data class InternetLookupReq(
    @com.b.a.a.b_2(a = "loginToken") val loginToken: String,
    @com.b.a.a.b_2(a = "query") val query: String,
)
