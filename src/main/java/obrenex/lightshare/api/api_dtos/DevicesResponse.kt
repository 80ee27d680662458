/*
 * Gson response listing devices; devices is null rather than empty when the key is missing.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class DevicesResponse(
    @field:SerializedName("devices") val devices: List<AccountDeviceDto>? = null,
) {
    override fun toString(): String = "InternetDevicesRes(devices=$devices)"
}
