/*
 * Gson request body that sends a login token together with the new device name.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetRenameDeviceReq(
    @SerializedName("loginToken") val loginToken: String,
    @SerializedName("deviceName") val deviceName: String,
)
