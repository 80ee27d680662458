/*
 * Serializable notice to a peer about a transfer; path and reason are optional and default to
 * null.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PeerNotice(
    val to: String,
    @SerialName("transfer_id") val transferId: String,
    val path: String? = null,
    val reason: String? = null,
)
