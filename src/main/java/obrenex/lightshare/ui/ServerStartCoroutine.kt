/*
 * A suspend function over a CoroutineScope that ignores the scope and awaits pollPaymentStatus.
 */
package obrenex.lightshare.ui

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.server.pollPaymentStatus

private class ServerStartCoroutine : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    pollPaymentStatus()
  }
}
