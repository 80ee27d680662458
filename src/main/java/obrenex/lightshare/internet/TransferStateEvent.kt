/*
 * Serializable event carrying a transfer's state; path and reason default to null when absent.
 */
package obrenex.lightshare.internet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key for transferId is transfer_id.
 */
@Serializable
data class TransferStateEvent(
    @SerialName("transfer_id") val transferId: String,
    val state: String,
    val path: String? = null,
    val reason: String? = null,
)
