package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Both flags default to false, so a no-argument instance reports neither action as done.
 */
data class InternetReportRes(
    @b_2(a = "reported") val reported: Boolean = false,
    @b_2(a = "blocked") val blocked: Boolean = false,
)
