package obrenex.lightshare.notifications

import obrenex.lightshare.client.ConsentPrompt
import obrenex.lightshare.internet.IncomingOffer

/** An item of the notification stack, identified by [key]. */
sealed class FlowState {
    abstract val key: String

    /** Ordering group: 0 for consent, 1 for offers and notices, 2 for the rest. */
    val category: Int
        get() = when (this) {
            is ConsentItem -> 0
            is InternetOffer, is Notice -> 1
            else -> 2
        }

    class ConsentItem(val consent: ConsentPrompt) : FlowState() {
        /**
         * The key is only as distinct as the identity hash, while equality below is by reference.
         * Two prompts with equal content are different items.
         */
        override val key = "consent:" + System.identityHashCode(consent)
        override fun equals(other: Any?) = other is ConsentItem && other.consent === consent
        override fun hashCode() = System.identityHashCode(consent)
    }

    // Offers and notices share a key namespace.
    companion object OfferKey {
        /** The most cards the stack shows at once. */
        const val MAX_VISIBLE = 3

        fun build(bodyId: String) = "offer:$bodyId"
    }

    data class InternetOffer(val offer: IncomingOffer) : FlowState() {
        override val key = OfferKey.build(offer.bodyId)
    }

    data class Notice(val offer: IncomingOffer) : FlowState() {
        /**
         * Shares the key namespace with InternetOffer. An offer and a notice for the same bodyId
         * get the same key "offer:<bodyId>".
         */
        override val key = OfferKey.build(offer.bodyId)
    }

    /** The transfers with these [ids], under one shared key. */
    data class Transfer(val ids: List<String>) : FlowState() {
        /**
         * The key is constant, so all transfers collapse into one stack item whatever the ids.
         */
        override val key = "transfers"
    }

    data class Done(val id: String) : FlowState() {
        override val key = "done:$id"
    }

    data class Failed(val id: String) : FlowState() {
        override val key = "failed:$id"
    }
}
