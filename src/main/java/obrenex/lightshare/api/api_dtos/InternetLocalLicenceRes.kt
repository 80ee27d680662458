package obrenex.lightshare.api.api_dtos

import com.b.a.a.b_2

/**
 * Both fields have defaults, so the object still builds with a null encryptedResponse and a
 * periodEnd of 0.
 */
data class InternetLocalLicenceRes(
    @field:b_2(a = "encryptedResponse") val encryptedResponse: EncryptedResponse? = null,
    @field:b_2(a = "periodEnd") val periodEnd: Long = 0L
)
