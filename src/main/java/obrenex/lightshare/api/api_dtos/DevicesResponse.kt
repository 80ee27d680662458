package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * devices defaults to null, so an absent list and an empty list differ.
 */
data class DevicesResponse(
    @field:b_2(a = "devices") val devices: List<AccountDeviceDto>? = null,
) {
    override fun toString(): String = "InternetDevicesRes(devices=$devices)"
}
