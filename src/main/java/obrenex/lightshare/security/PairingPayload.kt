/*
 * A serializable pairing payload; when absent from the input, v decodes as 2 and port as 2291.
 */
package obrenex.lightshare.security

import kotlinx.serialization.Serializable

@Serializable
data class PairingPayload(
    val v: Int = 2,
    val name: String,
    val ip: String,
    val port: Int = 2291,
    val fp: String,
    val secret: String
)
