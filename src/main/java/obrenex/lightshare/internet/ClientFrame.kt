/*
 * Serializable frame of four String fields (t, nonce, sig, body) and the Long ts.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.Serializable

@Serializable
data class ClientFrame(
    val t: String,
    val ts: Long,
    val nonce: String,
    val sig: String,
    val body: String
) {
    companion object
}
