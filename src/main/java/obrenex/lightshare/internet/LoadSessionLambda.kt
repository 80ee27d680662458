/*
 * Runs the session's chunk writer loop as a suspend block with a CoroutineScope receiver, handing
 * it the function the session supplies for sending acks.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

private class LoadSessionLambda(private val session: TransferSession) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The writer loop never returns normally.
        session.chunkWriter.runLoop(session.sendAcksFunction())
    }
}
