package obrenex.lightshare.ui.internet

import obrenex.lightshare.internet.InternetTransfer
import obrenex.lightshare.internet.TransferPhase

/** Which end notice an internet transfer calls for when its row changes. */
object DeliveryEvent {
    enum class Kind { SENT, LINK_READY, DELIVERED, RECEIVED, NOT_DOWNLOADED, UNFINISHED }

    /** The notice for the change from [prev] to [now]: only on reaching a terminal phase; none for a cancel. */
    fun stateFor(prev: InternetTransfer?, now: InternetTransfer): Kind? {
        if (!now.isTerminal || prev?.phase == now.phase) return null
        return when (now.phase) {
            TransferPhase.Uploaded -> if (now.kind == "link") Kind.LINK_READY else Kind.SENT
            TransferPhase.Delivered -> Kind.DELIVERED
            TransferPhase.Received -> Kind.RECEIVED
            // An upload that was never fetched is told apart from a transfer that broke off.
            TransferPhase.Failed -> if (now.outgoing && now.uploaded) Kind.NOT_DOWNLOADED else Kind.UNFINISHED
            else -> null
        }
    }
}
