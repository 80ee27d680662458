/*
 * When invoked as a suspend block with a CoroutineScope receiver, turns off the given session's
 * direct mode.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

private class DirectOffLambda(private val session: TransferSession) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        session.setDirectMode(false)
    }
}
