package obrenex.lightshare.notifications

import obrenex.lightshare.client.ConsentPrompt
import obrenex.lightshare.internet.IncomingOffer
import obrenex.lightshare.internet.InternetTransfer

/** Raw inputs of the notification stack. */
internal data class StackSources(
    val consent: ConsentPrompt?,
    val offers: List<IncomingOffer>,
    val transfers: List<InternetTransfer>,
    val showRunning: Boolean
)
