package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Only loginToken is required; each setting defaults to null, so a request may carry any subset.
 */
data class InternetSettingsReq(
    @b_2(a = "loginToken") val loginToken: String,
    @b_2(a = "discoverableByEmail") val discoverableByEmail: Boolean? = null,
    @b_2(a = "requestsFrom") val requestsFrom: String? = null,
    @b_2(a = "displayName") val displayName: String? = null,
)
