/*
 * Holds the claims of a compact JWS token, with absent claims defaulting to null, one seat or zero
 * timestamps, and decodes them from the token's payload.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JwtClaims(
    val aud: String? = null,
    val use: String? = null,
    val dev: String? = null,
    val uk: String? = null,
    val bk: String? = null,
    val tier: String? = null,
    val seats: Long = 1,
    @SerialName("period_end") val periodEnd: Long = 0,
    val rel: String? = null,
    val payer: String? = null,
    val rdv: List<String>? = null,
    val lid: String? = null,
    val iat: Long = 0,
    val exp: Long = 0,
) {
    companion object {
        /** Parse a compact JWS token's claims without verifying the signature.
         *  Null if the payload itself is unreadable. */
        fun parse(token: String): JwtClaims? = runCatching {
            // Index 1 is the payload segment between the first two dots; a token with no dot
            // throws here, and runCatching turns that into null too.
            JsonConfig.lenientJson.decodeFromString(
                serializer(),
                CryptoUtil.fromBase64Url(token.split('.')[1]).decodeToString()
            )
        }.getOrNull()
    }
}
