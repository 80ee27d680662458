package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the presence and swallows any failure.
 */
private class WaitThenCompleteLambda() : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching discards the result, so refresh failures never reach the caller.
        scope.runCatching {
            InternetStore.refreshPresence()
        }
    }

}
