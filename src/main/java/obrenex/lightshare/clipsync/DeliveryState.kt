/*
 * Outcome of a send: delivered with a label, refused with a code and optional retry seconds, or no
 * hub.
 */
package obrenex.lightshare.clipsync

sealed class DeliveryState {
    data class Delivered(val delivery: String) : DeliveryState()

    data class Refused(val code: String, val retryAfterS: Long? = null) : DeliveryState()

    data object NoHub : DeliveryState()

    val isOnline: Boolean get() = this is Delivered && delivery == "online"
}
