/*
 * Serializable record of five string fields under short JSON names, with no logic of its own.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WrappedKey(
    @SerialName("alg") val alg: String,
    @SerialName("eph_pub") val ephPub: String,
    @SerialName("iv") val iv: String,
    @SerialName("ct") val ct: String,
    @SerialName("tag") val tag: String,
)
