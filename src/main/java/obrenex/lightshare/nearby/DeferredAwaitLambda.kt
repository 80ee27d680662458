/*
 * Suspends until the connect request's answer deferred completes and returns its JoinAnswer. The
 * scope argument is ignored.
 */
package obrenex.lightshare.nearby

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.nearby.JoinHandler.JoinAnswer

class DeferredAwaitLambda(private val owner:ConnectRequest):(suspend (CoroutineScope)-> JoinAnswer) {

    override suspend operator fun invoke(scope: CoroutineScope)= owner.answer.await()
}
