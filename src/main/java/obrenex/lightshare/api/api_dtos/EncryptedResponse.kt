package obrenex.lightshare.api.api_dtos

// Encrypted container from backend
data class EncryptedResponse(
    @field:com.google.gson.annotations.SerializedName("encryptedSessionKey")
    val encryptedSessionKey: String,
    @field:com.google.gson.annotations.SerializedName("iv")
    val iv: String,
    @field:com.google.gson.annotations.SerializedName("encryptedPayload")
    val encryptedPayload: String,
)
