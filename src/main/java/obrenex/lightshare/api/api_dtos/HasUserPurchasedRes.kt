package obrenex.lightshare.api.api_dtos

/**
 * Every field may be null, including the nested encryptedResponse container.
 */
data class HasUserPurchasedRes(
    @field:com.b.a.a.b_2(a = "encryptedResponse")
    val encryptedResponse: EncryptedResponse?,
    @field:com.b.a.a.b_2(a = "provider")
    val provider: String?,
    @field:com.b.a.a.b_2(a = "purchasedAt")
    val purchasedAt: Long?,
)
