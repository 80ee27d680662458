/*
 * Gson-mapped response in which encryptedResponse may be absent (null) and periodEnd falls back to
 * 0 when missing.
 */
package obrenex.lightshare.api.api_dtos

import com.google.gson.annotations.SerializedName

data class InternetLocalLicenceRes(
    @field:SerializedName("encryptedResponse") val encryptedResponse: EncryptedResponse? = null,
    @field:SerializedName("periodEnd") val periodEnd: Long = 0L
)
