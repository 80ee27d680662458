package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * results defaults to null, so callers must handle null as well as an empty list.
 */
data class InternetLookupRes(
    @b_2(a = "results") val results: List<PersonCardDto>? = null,
)
