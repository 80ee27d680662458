/*
 * Purchase-status reply: a nullable EncryptedResponse container, a nullable provider and a
 * nullable Long purchasedAt.
 */
package obrenex.lightshare.api.api_dtos

data class HasUserPurchasedRes(
    @field:com.google.gson.annotations.SerializedName("encryptedResponse")
    val encryptedResponse: EncryptedResponse?,
    @field:com.google.gson.annotations.SerializedName("provider")
    val provider: String?,
    @field:com.google.gson.annotations.SerializedName("purchasedAt")
    val purchasedAt: Long?,
)
