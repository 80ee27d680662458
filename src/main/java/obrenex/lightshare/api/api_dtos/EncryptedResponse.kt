package obrenex.lightshare.api.api_dtos

// Encrypted container from backend
data class EncryptedResponse(
    @field:com.b.a.a.b_2(a = "encryptedSessionKey")
    val encryptedSessionKey: String,
    @field:com.b.a.a.b_2(a = "iv")
    val iv: String,
    @field:com.b.a.a.b_2(a = "encryptedPayload")
    val encryptedPayload: String,
)
