/*
 * When invoked as a suspend block with a CoroutineScope receiver, resets the given session and
 * ignores the scope.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

private class RefreshLambda(private val session: TransferSession) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        session.reset()
    }
}
