/*
 * Suspends until the IceSignaling transfer's awaitStart returns, discarding any exception it
 * throws.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

class StartTask(private val transfer: IceSignaling)
{
    suspend operator fun CoroutineScope.invoke()
    {
        runCatching {
            transfer.awaitStart()
        }
    }
}
