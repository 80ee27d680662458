package obrenex.lightshare.ui

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.server.requestRefund

/**
 * A functional class that wraps a suspendable server call to send a refund request.
 */
private class SendMessageLambda(private val message: String) : suspend (CoroutineScope) -> Unit {
    /**
     * The message goes unchanged to requestRefund; the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        requestRefund(message)
    }
}
