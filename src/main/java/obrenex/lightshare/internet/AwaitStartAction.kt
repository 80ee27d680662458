package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

internal class AwaitStartAction(private val owner: TransferSession2) {
    /**
     * Suspends until owner.awaitStart returns. The receiver scope plays no part here.
     */
    suspend fun CoroutineScope.invoke() {
        owner.awaitStart()
    }
}
