package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Dispatches the inbound events that concern this offer and signals the
 *  owner after each one that does not end the transfer. */
internal class EventCollector(private val owner: SendTransferSession) {

    suspend fun run(scope: CoroutineScope) {
        // A KindException thrown below leaves this loop and ends the transfer.
        for (event in owner.events) {
            when (event) {
                is InboundMessage.OfferUpdate ->
                    if (event.body.offerId == owner.getOfferId())
                        owner.handleOfferState(event.body)
                is InboundMessage.Answer ->
                    if (event.body.offerId == owner.getOfferId()) {
                        // An answer from the current peer is handled; with no
                        // peer yet, the sender is adopted.
                        if (owner.getPeerName() == event.from) {
                            owner.handleEvent(event)
                        } else if (owner.getPeerName() == null) {
                            owner.adoptAnswer(event)
                            // Launched in the given scope so events keep being read during the
                            // ten-second wait.
                            scope.launch { RetryDelayAction(owner).run() }
                        }
                    }
                is InboundMessage.Candidates ->
                    if (event.from == owner.getPeerName()) {
                        // The candidates are adopted before the waiter is signalled.
                        owner.adoptCandidates(event.body.candidates)
                        // trySend never suspends; a full channel drops the signal instead of
                        // blocking event handling.
                        owner.doneSignal.trySend(Unit)
                    }
                is InboundMessage.Notice ->
                    // Only a notice from the current peer for this upload ends it.
                    if (owner.getPeerName() != null &&
                        event.from == owner.getPeerName() &&
                        event.body.transferId == owner.getUploadId()
                    ) throw KindException(
                        if (event.type == "transfer_done") "delivered"
                        else if (event.body.reason == "declined") "declined"
                        else "cancelled",
                    )
                is InboundMessage.State ->
                    if (event.event.transferId == owner.getUploadId() &&
                        event.event.state in JsonConfig.terminalStatuses
                    ) throw KindException(
                        SendTransferSession.pairKey(event.event.state, event.event.reason),
                    )
                else -> {}
            }
            // Reached for every event that did not throw, including ignored ones.
            owner.doneSignal.trySend(Unit)
        }
    }
}
