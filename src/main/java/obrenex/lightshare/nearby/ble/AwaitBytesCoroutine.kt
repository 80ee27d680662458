/*
 * Suspends until the wrapped deferred completes, then returns its bytes.
 */
package obrenex.lightshare.nearby.ble

import kotlinx.coroutines.CompletableDeferred

private class AwaitBytesCoroutine(private val deferred: CompletableDeferred<ByteArray>) {
  suspend fun await(): ByteArray = deferred.await()
}
