/*
 * Gson DTO of link limits: byte, download and maxTtlS caps, default downloads and TTL, and
 * ticketsLeft, with every field defaulting to zero when absent from the JSON.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class LinkLimitsDto(
    @SerializedName("maxBytes") val maxBytes: Long = 0,
    @SerializedName("maxDownloads") val maxDownloads: Int = 0,
    @SerializedName("maxTtlS") val maxTtlS: Long = 0,
    @SerializedName("defaultDownloads") val defaultDownloads: Int = 0,
    @SerializedName("defaultTtlS") val defaultTtlS: Long = 0,
    @SerializedName("ticketsLeft") val ticketsLeft: Int = 0,
)
