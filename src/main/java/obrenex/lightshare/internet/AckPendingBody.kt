/*
 * Serializable body listing transfer and offer ids under snake_case keys; either list may be null.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AckPendingBody(
    @SerialName("transfer_ids") val transferIds: List<String>? = null,
    @SerialName("offer_ids") val offerIds: List<String>? = null
)
