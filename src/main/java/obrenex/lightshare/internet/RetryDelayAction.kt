package obrenex.lightshare.internet

import kotlinx.coroutines.delay

/** Waits ten seconds, then awaits the offer again if no peer has been adopted. */
internal class RetryDelayAction(private val owner: SendTransferSession) {

    suspend fun run() {
        delay(10_000L)
        // The peer may have been cleared meanwhile; only then is the offer awaited again.
        if (owner.getPeerName() == null) owner.awaitOffer()
    }
}
