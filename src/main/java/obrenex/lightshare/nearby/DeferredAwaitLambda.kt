package obrenex.lightshare.nearby

import kotlinx.coroutines.CoroutineScope

class DeferredAwaitLambda(private val owner:ConnectRequest):(suspend (CoroutineScope)-> JoinAnswer) {

    /**
     * Suspends until the request's answer completes, and rethrows if that deferred failed.
     */
    override suspend operator fun invoke(scope: CoroutineScope)= owner.answer.await()
}
