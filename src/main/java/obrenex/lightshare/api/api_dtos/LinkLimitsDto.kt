package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Every limit defaults to zero, so a no-argument instance reports zero tickets left.
 */
data class LinkLimitsDto(
    @b_2(a = "maxBytes") val maxBytes: Long = 0,
    @b_2(a = "maxDownloads") val maxDownloads: Int = 0,
    @b_2(a = "maxTtlS") val maxTtlS: Long = 0,
    @b_2(a = "defaultDownloads") val defaultDownloads: Int = 0,
    @b_2(a = "defaultTtlS") val defaultTtlS: Long = 0,
    @b_2(a = "ticketsLeft") val ticketsLeft: Int = 0,
)
