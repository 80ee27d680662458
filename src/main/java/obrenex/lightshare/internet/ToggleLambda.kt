package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

/**
 * This can keep direct mode as it is or switch it off, but never switch it on.
 */
private class ToggleLambda(private val session: TransferSession) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Direct mode stays on only if it is on now and the status flag is not set.
        session.setDirectMode(
            session.isDirect && !session.statusFlow.value
        )
    }
}
