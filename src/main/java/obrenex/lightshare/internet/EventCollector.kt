package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Dispatches the inbound events that concern this offer and signals the
 *  owner after each one that does not end the transfer. */
internal class EventCollector(private val owner: TransferSession2) {

    suspend fun run(scope: CoroutineScope) {
        // A KindException thrown below leaves this loop and ends the transfer.
        for (event in owner.getEvents()) {
            when (event) {
                is InboundMessage.OfferUpdateMessage ->
                    if (event.body.offerId == owner.getOfferId())
                        owner.handleOfferState(event.body)
                is InboundMessage.AnswerMessage ->
                    if (event.body.offerId == owner.getOfferId()) {
                        // An answer from the current peer is handled; with no
                        // peer yet, the sender is adopted.
                        if (owner.getPeerName() == event.from) {
                            owner.handleAnswer(event)
                        } else if (owner.getPeerName() == null) {
                            owner.adoptAnswer(event)
                            // Launched in the given scope so events keep being read during the
                            // ten-second wait.
                            scope.launch { RetryDelayAction(owner).run() }
                        }
                    }
                is InboundMessage.CandidatesMessage ->
                    if (event.from == owner.getPeerName()) {
                        // The transferId is adopted as the peer key before the channel is
                        // signalled.
                        owner.adoptPeerKey(event.body.transferId)
                        // trySend never suspends; a full channel drops the signal instead of
                        // blocking event handling.
                        owner.expectedChannel.trySend(Unit)
                    }
                is InboundMessage.NoticeMessage ->
                    // Only a notice from the current peer for this upload ends it.
                    if (owner.getPeerName() != null &&
                        event.from == owner.getPeerName() &&
                        event.body.nonce == owner.getUploadId()
                    ) throw KindException(
                        if (event.type == "transfer_done") "delivered"
                        else if (event.body.delivery == "declined") "declined"
                        else "cancelled",
                    )
                is InboundMessage.StateMessage ->
                    if (event.event.offer_id == owner.getUploadId() &&
                        event.event.state in JsonConfig2.terminalStatuses
                    ) throw KindException(
                        TransferSession2.formatReason(event.event.state, event.event.by_device),
                    )
                else -> {}
            }
            // Reached for every event that did not throw, including ignored ones.
            owner.enabled.trySend(Unit)
        }
    }
}
