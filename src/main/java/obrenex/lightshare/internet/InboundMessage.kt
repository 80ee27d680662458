/*
 * Models each kind of arriving message as a variant of one sealed type, each wrapping a body or
 * event, and the shared text property pulls an identifier out of any variant so callers need not
 * match on the type.
 */
package obrenex.lightshare.internet

sealed class InboundMessage {

    data class Notice @JvmOverloads constructor(
        val type: String,
        val from: String,
        val body: PeerNotice,
        /** The notice arrived via the hub. */
        val viaHub: Boolean = false,
    ) : InboundMessage()

    data class Offer(
        val from: String,
        val body: OfferBody,
        val meta: OfferMeta,
    ) : InboundMessage()

    data class OfferUpdate(val body: OfferStateBody) : InboundMessage()

    data class Answer(val from: String, val body: AnswerBody) : InboundMessage()

    data class Key(val from: String, val body: KeyBody) : InboundMessage()

    data class Candidates(val from: String, val body: CandidatesBody) : InboundMessage()

    data class Ready(val event: ChunkReady) : InboundMessage()

    data class State(val event: TransferStateEvent) : InboundMessage()

    /**
     * The when is exhaustive over the sealed variants, so adding a variant fails to compile until
     * it gets a branch here; Offer falls back to offerId when its transferId is null.
     */
    val text: String get() = when (this) {
        is Notice           -> body.transferId
        is Offer            -> body.transferId ?: body.offerId
        is OfferUpdate      -> body.offerId
        is Answer           -> body.transferId
        is Key              -> body.transferId
        is Candidates       -> body.transferId
        is Ready            -> event.transferId
        is State            -> event.transferId
    }
}
