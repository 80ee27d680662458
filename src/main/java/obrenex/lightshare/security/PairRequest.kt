/*
 * A serializable pairing request. Only os has a default, null, so a decoded message may leave it
 * out.
 */
package obrenex.lightshare.security

import kotlinx.serialization.Serializable

@Serializable
data class PairRequest(
    val fp: String,
    val name: String,
    val os: String? = null,
    val kind: String,
    val hmac: String
)
